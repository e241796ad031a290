package app.core

/**
 * LocalUiKitColors holds UiKitColors; callers that read it as AppColors mean the same class.
 */
public typealias AppColors = UiKitColors
