/*
 * Implements RepositoryMarker without adding members, inheriting only the default dispatcher.
 */
package app.repository

import android.content.Context
import app.twitch.contract.RepositoryMarker

class StubRepository(context: Context) : BaseRepository(), RepositoryMarker
