package app.core

class EmptyStateD : EmptyState<Any>()
