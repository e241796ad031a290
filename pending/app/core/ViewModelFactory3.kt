/*
 * Ignores modelClass and picks by flags: 0 gives OverviewViewModel, 1 gives DetailsViewModel, and
 * any other value gives SummaryViewModel.
 */
package app.core

class ViewModelFactory3(private val flags: Int) : ViewModelFactory {
    override fun create(modelClass: Class<*>): ViewModelCloseables {
        when (flags) {
            0 -> return OverviewViewModel()
            1 -> return DetailsViewModel()
            else -> return SummaryViewModel()
        }
    }
}
