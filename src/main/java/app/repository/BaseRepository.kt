/*
 * Gives subclasses a coroutine dispatcher for withContext, defaulting to Dispatchers.IO.
 */
package app.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class BaseRepository(val dispatcher: CoroutineDispatcher = Dispatchers.IO)
