/*
 * Holds an empty companion object; the class declares no members.
 */
package app.ui.layout

class DefaultsHolder {
    companion object {
    }
}
