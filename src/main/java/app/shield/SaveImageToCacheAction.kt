package app.shield

import kotlinx.coroutines.CoroutineScope

class SaveImageToCacheAction(private val viewModel: ShieldViewModel,
                             private val enabled: Boolean, private val path: String) : suspend (CoroutineScope) -> Unit {

    /**
     * A true flag stores the path as overlay and a false flag stores it as source.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateImagePath(enabled, path)
    }
}
