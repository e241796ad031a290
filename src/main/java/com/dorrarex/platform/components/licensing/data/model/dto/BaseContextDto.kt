package com.dorrarex.platform.components.licensing.data.model.dto

/** The request context that activation and simulation share. */
abstract class BaseContextDto
