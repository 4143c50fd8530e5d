package app.shield

import kotlinx.coroutines.CoroutineScope

class SaveImageToCacheAction(private val viewModel: ShieldViewModel,
                             private val isPortrait: Boolean, private val path: String) : suspend (CoroutineScope) -> Unit {

    /**
     * A true flag stores the path as portrait and a false flag stores it as landscape.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateImagePath(isPortrait, path)
    }
}
