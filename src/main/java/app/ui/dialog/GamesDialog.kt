/*
 * A full-screen dialog whose content is moved down to sit under an anchor view, listing games
 * through GameListAdapter and narrowing them as the user types. The binding's setItems gets either
 * the whole list or a filtered copy. The source list is never changed, so clearing the search
 * brings every game back. A pick runs the handler first and then dismisses.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.common.Game
import app.ui.binding.SearchListBinding
import app.ui.sheet.adapter.GameListAdapter
import screenrecorder.screenmirroring.R

/**
 * The game picker (dialog_games), opened below [view]: a search field and the list of games; a
 * picked game goes to [selectedHandler] and closes the dialog, a tap outside the list closes it.
 */
class GamesDialog(
    context: Context,
    private val view: View,
    private val gameList: List<Game>,
    private val selectedHandler: (Game) -> Unit
) : AlertDialog(context, R.style.DialogFullScreen) {

    @JvmField
    val binding: SearchListBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_games, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing these flags lets the search field take focus and bring up the soft keyboard
        // inside the AlertDialog.
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        setContentView(binding.root)

        // The list starts just below the game field
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // location[1] is the anchor's top in window coordinates, and adding its height gives its
        // bottom: a top of 300 and a height of 120 move the content down 420 pixels.
        binding.contentLayout.translationY = (location[1] + view.height).toFloat()
        // Top gravity pins the window to the top edge, so the translation above is measured from
        // there.
        window?.setGravity(Gravity.TOP)

        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = GameListAdapter { game ->
            selectedHandler(game)
            dismiss()
        }
        binding.setItems(gameList)
        binding.overlayView.setOnClickListener(DismissOnClickListener(this))
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // A null Editable becomes an empty query, and trimming makes a query of only
                // spaces act like an empty one, which keeps every game.
                val query = text?.toString().orEmpty().trim()
                // This is a case-insensitive substring match on the name, so "CRA" keeps a game
                // named "Minecraft".
                binding.setItems(gameList.filter { it.name.contains(query, ignoreCase = true) })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.executePendingBindings()
    }
}
