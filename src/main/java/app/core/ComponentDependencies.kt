package app.core

/**
 * What the account components are built from once the DI graph is ready (HolderDependencies hands
 * its component holder). No file calls a member.
 */
interface ComponentDependencies
