package app.core

class ComponentStateTypeReference() : hn9<ComponentState>() {
    constructor(i: Int) : this()
}
