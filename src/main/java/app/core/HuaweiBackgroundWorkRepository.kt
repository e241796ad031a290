package app.core

/** Huawei and HarmonyOS phones' setting that lets the app work in the background. */
interface HuaweiBackgroundWorkRepository
