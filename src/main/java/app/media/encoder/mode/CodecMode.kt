package app.media.encoder.mode

/**
 * Which codecs an encoder may pick: the first one that fits, or only software or hardware ones.
 */
enum class CodecMode {
    FIRST_COMPATIBLE_FOUND,
    SOFTWARE,
    HARDWARE
}
