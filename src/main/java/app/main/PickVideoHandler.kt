package app.main

import com.lanmetec.mobistream.ui.main.MainActivity

/** Opens the video picker when the view model asks for it (pickVideoEvent). */
class PickVideoHandler(private val activity: MainActivity) : (Unit) -> Unit {

    override fun invoke(nothing: Unit) = activity.pickVideo()
}
