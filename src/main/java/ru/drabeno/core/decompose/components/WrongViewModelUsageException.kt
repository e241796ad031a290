package ru.drabeno.core.decompose.components

/**
 * Исключение которое выбрасывается при попытке создать дополнительную ViewModel в неправильном месте.
 */
class WrongViewModelUsageException : Exception(
    "Wrong ViewModel usage. " +
            "\nViewModel creation allowed only inside view model function in Component class. " +
            "\nOnly ONE view model can be create inside viewModel function at same time"
)
