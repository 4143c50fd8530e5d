/*
 * Audio source choice: the microphone, device audio, or both together.
 */
package com.lanmetec.mobistream.ui.settings.entities

enum class SoundSource { MIC, DEVICE, BOTH }
