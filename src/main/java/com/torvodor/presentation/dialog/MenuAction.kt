package com.torvodor.presentation.dialog

/**
 * One row of an actions menu sheet ([BaseActionsMenuBottomSheetDialogFragment.getActions]): the text it shows and what
 * a tap on it runs.
 */
class MenuAction(val title: CharSequence, val onClick: () -> Unit)
