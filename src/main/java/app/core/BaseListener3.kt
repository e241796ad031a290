package app.core

import com.dorrarex.platform.components.common.ui.ComposeComponent

/**
 * The name the component files give [ComposeComponent] (the built ones import it `as BaseListener3`);
 * Java files, which see no alias, extend ComposeComponent itself.
 */
typealias BaseListener3 = ComposeComponent
