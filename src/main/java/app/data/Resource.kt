package app.data

/**
 * The result of a repository call: Success with its data, or Error with the exception that ended it.
 */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val exception: Exception) : Resource<Nothing>()
}

typealias Success<T> = Resource.Success<T>
typealias Error = Resource.Error
