/*
 * ObjectSerializer for NavigationRouter; both constructors call the same super constructor and
 * ignore the Int.
 */
package app.core

class NavigationRouterConverter : ObjectSerializer<NavigationRouter> {
    constructor() : super()

    constructor(i: Int) : super()
}
