package app.core

/** The app's date formatter; its formats are built lazily by the date formatter lambdas (com.torvodor.utils.date). */
class DateFormatterImpl
