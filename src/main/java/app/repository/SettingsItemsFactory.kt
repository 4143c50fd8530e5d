/*
 * Builds the option groups that the settings screens show for camera, screen and game modes. Each
 * group is an OptionSet with a corner style and a selected index. The `reduced` flag changes the
 * default choice or trims choices. Resolution choices come from one shared list of heights. The
 * game and camera groups filter these heights by the shorter screen side. The screen group filters
 * them by what the back camera reports. Each width is the height scaled by the multiplier from
 * DisplayUtils.getAspectRatio.
 */
package app.repository

import android.content.Context
import android.content.res.Resources
import com.pedro.encoder.input.video.Camera2ApiManager
import com.pedro.encoder.input.video.CameraHelper
import app.settings.option.EnumOption
import app.settings.option.IntOption
import app.settings.option.Option
import app.settings.option.OptionSet
import app.settings.option.SizeOption
import app.settings.option.ToggleOption
import app.twitch.contract.ChannelSource
import app.util.DisplayUtils
import com.lanmetec.mobistream.ui.settings.entities.CameraType
import com.lanmetec.mobistream.ui.settings.entities.Orientation
import com.lanmetec.mobistream.ui.settings.entities.Quality
import com.lanmetec.mobistream.ui.settings.entities.RoundCornersType
import screenrecorder.screenmirroring.R

class SettingsItemsFactory constructor(private val appContext: Context) : ChannelSource {

    /**
     * The groups run top to bottom, with corner styles so that orientation opens with TOP and
     * frame rate closes with BOTTOM. The camera choice stands alone with ALL corners.
     */
    override fun cameraSettings(reduced: Boolean): List<OptionSet> {
        val list = mutableListOf<OptionSet>()
        list.add(orientationSection())
        list.add(qualitySection(reduced, RoundCornersType.NONE))
        list.add(resolutionSection())
        list.add(frameRateSection(reduced))
        list.add(cameraSection(RoundCornersType.ALL))
        return list
    }

    override fun screenSettings(reduced: Boolean): List<OptionSet> {
        val list = mutableListOf<OptionSet>()
        list.add(cameraSection(RoundCornersType.TOP))
        // selected = 1 points at the second toggle, so the microphone starts switched on.
        list.add(
            OptionSet(
                getString(R.string.microphone),
                selected = 1,
                cornersType = RoundCornersType.BOTTOM,
                options = listOf(
                    ToggleOption("", false),
                    ToggleOption("", true)
                )
            )
        )
        // The reduced form leaves out AUTO, so screen capture offers only portrait and landscape.
        list.add(orientationSection(true))

        val cameraRenderer = Camera2ApiManager(appContext)
        val supportedResolutions = cameraRenderer.getCameraResolutions(CameraHelper.Facing.BACK)

        val densityMultiplier = DisplayUtils.getAspectRatio()
        val resolutions = mutableListOf<SizeOption>()

        // The last height is skipped, so it is never offered here. Each other height has a band
        // down to just above the next height. For 1080 the band is 721..1080, for 720 it is
        // 481..720 and for 480 it is 361..480. At 360 the next index stays at 360, so the band
        // shrinks to exactly 360.
        resolutionHeights.forEachIndexed { currentHeightIndex, currentHeight ->
            if (currentHeightIndex != resolutionHeights.lastIndex) {
                val nextHeightIndex = if (currentHeightIndex < resolutionHeights.size - 2)
                    currentHeightIndex + 1
                else
                    currentHeightIndex

                val nextHeight = resolutionHeights[nextHeightIndex]

                val minHeight = if (currentHeight == nextHeight)
                    nextHeight
                else
                    nextHeight + 1

                // A height is offered when the back camera has a wide enough size in its band
                val isSupported = supportedResolutions.any { size ->
                    size.height in minHeight..currentHeight && size.width.toFloat() / size.height >= 1.5f
                }

                if (isSupported) {
                    resolutions.add(
                        SizeOption(
                            getString(
                                when (currentHeightIndex) {
                                    0 -> R.string.resolution_5
                                    1 -> R.string.resolution_4
                                    2 -> R.string.resolution_3
                                    3 -> R.string.resolution_2
                                    4 -> R.string.resolution_1
                                    else -> R.string.resolution_0
                                }
                            ),
                            scaleToDensity(currentHeight, densityMultiplier),
                            currentHeight
                        )
                    )
                }
            }
        }

        if (resolutions.isNotEmpty()) {
            // Heights were added from largest to smallest, so the last one is the lowest supported
            // height. A copy of it is put first as the default entry, which selected = 0 picks. If
            // the camera supports none of the heights, the group has no options.
            resolutions.last().let {
                resolutions.add(0, SizeOption(getString(R.string.resolution_0), it.width, it.height))
            }
        }

        list.add(OptionSet(getString(R.string.resolution), selected = 0, cornersType = RoundCornersType.NONE, options = resolutions))
        list.add(qualitySection(reduced, RoundCornersType.BOTTOM))

        return list
    }

    /**
     * The same groups as the camera mode, but without the camera choice, so frame rate closes the
     * card.
     */
    override fun gameSettings(reduced: Boolean): List<OptionSet> {
        val list = mutableListOf<OptionSet>()
        list.add(orientationSection())
        list.add(qualitySection(reduced, RoundCornersType.NONE))
        list.add(resolutionSection())
        list.add(frameRateSection(reduced))
        return list
    }

    /**
     * Ordered from largest to smallest. resolutionSection relies on this order with first, and
     * screenSettings relies on it to form its bands.
     */
    private val resolutionHeights = arrayOf(1080, 720, 480, 360, 240)

    private fun getString(id: Int): String = appContext.getString(id)

    private fun cameraSection(type: RoundCornersType) = OptionSet(
        getString(R.string.camera),
        selected = 0,
        cornersType = type,
        options = listOf(
            EnumOption(getString(R.string.camera_0), CameraType.FRONT),
            EnumOption(getString(R.string.camera_1), CameraType.REAR)
        )
    )

    /**
     * The first entry is the default, selected = 0. It stands for 30 in reduced mode and 45
     * otherwise, and the fixed rates follow from 60 down to 15.
     */
    private fun frameRateSection(reduced: Boolean) =
        OptionSet(
            getString(R.string.frame_rate),
            selected = 0,
            cornersType = RoundCornersType.BOTTOM,
            options = listOf(
                IntOption(getString(R.string.frame_0), if (reduced) 30 else 45),
                IntOption(getString(R.string.frame_6), 60),
                IntOption(getString(R.string.frame_5), 45),
                IntOption(getString(R.string.frame_4), 30),
                IntOption(getString(R.string.frame_3), 25),
                IntOption(getString(R.string.frame_2), 20),
                IntOption(getString(R.string.frame_1), 15)
            )
        )

    /**
     * If reduced is false, AUTO is put in front, so selected = 0 picks AUTO. If reduced is true,
     * it picks PORTRAIT.
     */
    private fun orientationSection(reduced: Boolean = false): OptionSet {
        var options: List<Option> = listOf(
            EnumOption(getString(R.string.orientation_1), Orientation.PORTRAIT),
            EnumOption(getString(R.string.orientation_2), Orientation.LANDSCAPE)
        )

        if (!reduced) {
            val withAuto = arrayListOf<Option>(EnumOption(getString(R.string.orientation_0), Orientation.AUTO))
            withAuto.addAll(options)
            options = withAuto
        }

        return OptionSet(
            getString(R.string.orientation),
            selected = 0,
            cornersType = RoundCornersType.TOP,
            options = options
        )
    }

    /**
     * The first entry is the default, MEDIUM when reduced and HIGH otherwise. The fixed levels
     * follow from LOW to ULTRA.
     */
    private fun qualitySection(reduced: Boolean, type: RoundCornersType) =
        OptionSet(
            getString(R.string.quality),
            selected = 0,
            cornersType = type,
            options = listOf(
                EnumOption(getString(R.string.quality_0), if (reduced) Quality.MEDIUM else Quality.HIGH),
                EnumOption(getString(R.string.quality_1), Quality.LOW),
                EnumOption(getString(R.string.quality_2), Quality.MEDIUM),
                EnumOption(getString(R.string.quality_3), Quality.HIGH),
                EnumOption(getString(R.string.quality_4), Quality.ULTRA)
            )
        )

    private fun resolutionSection(): OptionSet {
        // Heights are compared with the shorter display side, so a 720x1280 screen gives 720. A
        // side under the smallest height counts as that height, which is then always offered.
        val screenSize = maxOf(minOf(Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels), resolutionHeights.last())
        val densityMultiplier = DisplayUtils.getAspectRatio()
        // This picks the largest height that fits the screen.
        val firstAllowedHeight = resolutionHeights.first { it <= screenSize }
        val resolutions = mutableListOf<SizeOption>()

        // The default entry copies the fitting height. A 700-pixel short side gives 480, so the
        // default is 480 and 1080 and 720 are later dropped.
        resolutions.add(SizeOption(getString(R.string.resolution_0), scaleToDensity(firstAllowedHeight, densityMultiplier), firstAllowedHeight))
        resolutions.addAll(
            listOf(
                SizeOption(getString(R.string.resolution_5), scaleToDensity(1080, densityMultiplier), 1080),
                SizeOption(getString(R.string.resolution_4), scaleToDensity(720, densityMultiplier), 720),
                SizeOption(getString(R.string.resolution_3), scaleToDensity(480, densityMultiplier), 480),
                SizeOption(getString(R.string.resolution_2), scaleToDensity(360, densityMultiplier), 360),
                SizeOption(getString(R.string.resolution_1), scaleToDensity(240, densityMultiplier), 240)
            )
        )

        // The default entry has a height at or below screenSize, so it always survives this
        // filter.
        resolutions.removeAll { it.height > screenSize }

        return OptionSet(
            getString(R.string.resolution),
            selected = 0,
            cornersType = RoundCornersType.NONE,
            options = resolutions
        )
    }

    /**
     * The result is cut toward zero, not rounded, so 240 with a multiplier of 1.78 gives 427.
     */
    private fun scaleToDensity(value: Int, multiplier: Float): Int {
        return (value * multiplier).toInt()
    }
}
