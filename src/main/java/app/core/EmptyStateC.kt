package app.core

class EmptyStateC:EmptyState<Any>()
