/*
 * Enumerates stream sources; loadConfigs walks them in declaration order.
 */
package app.data.common

enum class StreamSource {
    BROADCAST,
    CAMERA,
    FACECAM;
}
