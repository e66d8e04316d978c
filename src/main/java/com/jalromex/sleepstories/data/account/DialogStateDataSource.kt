package com.jalromex.sleepstories.data.account

interface DialogStateDataSource {
    /**
     * @return true when it is OK to present a dialog
     */
    fun shouldShowDialog(dialogType: DialogType): Boolean
    fun setShouldShowDialog(dialogType: DialogType)
    fun setDialogAlreadySeen(dialogType: DialogType)
    fun resetDialogState(dialogType: DialogType)
    /**
     * Separate from shouldShowDialog: that asks whether a dialog may be shown, this asks whether
     * it already was.
     */
    fun wasDialogAlreadyShown(dialogType: DialogType): Boolean

    fun setDialogMessage(dialogType: DialogType, text: String)
    fun getDialogMessage(dialogType: DialogType): String
}
