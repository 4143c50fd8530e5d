/*
 * Maps layout resource ids to the data-binding classes that bind their inflated views. A static
 * table turns each R.layout id into a local constant from 1 to 45, and getDataBinder looks the id
 * up, requires the root view to carry a tag, and picks the binding class by comparing that tag
 * with fixed strings. Three layouts have a separate binding for a landscape variant, chosen by a
 * tag with the layout-land prefix. Ids absent from the table give null, and the array overload
 * only checks the first view's tag before returning null.
 */
package com.lanmetec.mobistream;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ActivityBroadcastBinding;
import app.ui.binding.AdContentBinding;
import app.ui.binding.AdListBindingImpl;
import app.ui.binding.BrowserFragmentBinding;
import app.ui.binding.BroadcastStartCompactBinding;
import app.ui.binding.BroadcastStartFullBinding;
import app.ui.binding.ControlPanelBinding;
import app.ui.binding.ControlsAltBindingImpl;
import app.ui.binding.ControlsBindingImpl;
import app.ui.binding.FeedCardBinding;
import app.ui.binding.FragmentFeedBinding;
import app.ui.binding.ImageExpandBinding;
import app.ui.binding.InputDialogBinding;
import app.ui.binding.ItemOverlayLargeBinding;
import app.ui.binding.ItemOverlaySmallBinding;
import app.ui.binding.LottieItemBinding;
import app.ui.binding.ListCloseBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MovieDetailBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.OffersPagerBinding;
import app.ui.binding.OnboardingBannerBinding;
import app.ui.binding.OpacityBinding;
import app.ui.binding.PagerScreenBinding;
import app.ui.binding.PaywallFragmentBinding;
import app.ui.binding.PickerDialogBinding;
import app.ui.binding.PlatformSelectionBinding;
import app.ui.binding.PlatformSelectionLandBinding;
import app.ui.binding.PremiumScreenBinding;
import app.ui.binding.RecordConfigBinding;
import app.ui.binding.RecordItemBinding;
import app.ui.binding.RecordOptionsBinding;
import app.ui.binding.SavedResultBinding;
import app.ui.binding.ScrollingLayoutBinding;
import app.ui.binding.SearchDialogBinding;
import app.ui.binding.SectionBinding;
import app.ui.binding.ShapesAnimationBinding;
import app.ui.binding.ShieldBinding;
import app.ui.binding.SignInStepBinding;
import app.ui.binding.StreamPreviewBinding;
import app.ui.binding.StreamSetupBinding;
import app.ui.binding.SwitchItemBindingImpl;
import app.ui.binding.TextStatusBinding;
import app.ui.binding.ThumbnailTimerImplBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.VideoPagerBinding;
import app.ui.binding.VideoPreviewBinding;
import app.ui.binding.WatermarkBindingImpl;

import java.util.ArrayList;
import java.util.List;

import screenrecorder.screenmirroring.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder treats 0 as unknown; each value must be unique and match one case in the
     * switch.
     */
    private static final int LAYOUT_ACTIVITYBROADCAST = 1;
    private static final int LAYOUT_ACTIVITYCAMERA = 2;
    private static final int LAYOUT_ACTIVITYCONFIG = 3;
    private static final int LAYOUT_ACTIVITYINFO = 4;
    private static final int LAYOUT_ACTIVITYLIVE = 5;
    private static final int LAYOUT_ACTIVITYMAIN = 6;
    private static final int LAYOUT_ACTIVITYMEDIA = 7;
    private static final int LAYOUT_ACTIVITYOVERLAY = 8;
    private static final int LAYOUT_ACTIVITYPREMIUM = 9;
    private static final int LAYOUT_ACTIVITYSETTINGS = 10;
    private static final int LAYOUT_ACTIVITYSHIELD = 11;
    private static final int LAYOUT_ACTIVITYSINGINYT = 12;
    private static final int LAYOUT_ACTIVITYSPLASH = 13;
    private static final int LAYOUT_ACTIVITYWATERMARK = 14;
    private static final int LAYOUT_CONTENTSCROLLING = 15;
    private static final int LAYOUT_DIALOGAUTH = 16;
    private static final int LAYOUT_DIALOGEDIT = 17;
    private static final int LAYOUT_DIALOGGAMES = 18;
    private static final int LAYOUT_DIALOGIMAGESELECTOR = 19;
    private static final int LAYOUT_DIALOGOFFERS = 20;
    private static final int LAYOUT_DIALOGOPTIONS = 21;
    private static final int LAYOUT_DIALOGPLATFORMS = 22;
    private static final int LAYOUT_DIALOGRESULT = 23;
    private static final int LAYOUT_DIALOGSETTINGS = 24;
    private static final int LAYOUT_DIALOGWATERMARK = 25;
    private static final int LAYOUT_FRAGMENTFEED = 26;
    private static final int LAYOUT_FRAGMENTPERMISSION = 27;
    private static final int LAYOUT_FRAGMENTRECORDING = 28;
    private static final int LAYOUT_FRAGMENTSETTINGS = 29;
    private static final int LAYOUT_ITEMFRAME = 30;
    private static final int LAYOUT_ITEMGAME = 31;
    private static final int LAYOUT_ITEMNATIVEAD = 32;
    private static final int LAYOUT_ITEMOFFERANIMATION = 33;
    private static final int LAYOUT_ITEMOFFERTEXT = 34;
    private static final int LAYOUT_ITEMOFFERVIDEO = 35;
    private static final int LAYOUT_ITEMOPTION = 36;
    private static final int LAYOUT_ITEMOVERLAYLARGE = 37;
    private static final int LAYOUT_ITEMOVERLAYSMALL = 38;
    private static final int LAYOUT_ITEMRECORD = 39;
    private static final int LAYOUT_ITEMSETTINGSPINNER = 40;
    private static final int LAYOUT_ITEMSETTINGSWITCH = 41;
    private static final int LAYOUT_LAYOUTACTIONBAR = 42;
    private static final int LAYOUT_LAYOUTPREMIUM = 43;
    private static final int LAYOUT_LAYOUTSCROLLING = 44;
    private static final int LAYOUT_WINDOWCAMERA = 45;

    /**
     * Keyed by generated R.layout id, valued by the constants above; filled once in the static
     * block and only read by getDataBinder.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // Initial capacity equals the 45 entries put below; more entries still fit, as
        // SparseIntArray grows on demand.
        LAYOUT_IDS = new SparseIntArray(45);
        // Adding a layout needs a constant above, an entry here and a case in getDataBinder. A missing entry
        // makes getDataBinder return null, and a missing case also falls through to null.
        LAYOUT_IDS.put(R.layout.activity_broadcast, LAYOUT_ACTIVITYBROADCAST);
        LAYOUT_IDS.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
        LAYOUT_IDS.put(R.layout.activity_config, LAYOUT_ACTIVITYCONFIG);
        LAYOUT_IDS.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        LAYOUT_IDS.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
        LAYOUT_IDS.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        LAYOUT_IDS.put(R.layout.activity_media, LAYOUT_ACTIVITYMEDIA);
        LAYOUT_IDS.put(R.layout.activity_overlay, LAYOUT_ACTIVITYOVERLAY);
        LAYOUT_IDS.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
        LAYOUT_IDS.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        LAYOUT_IDS.put(R.layout.activity_shield, LAYOUT_ACTIVITYSHIELD);
        // The resource name is spelled activity_singin_yt, and the tag literal in getDataBinder
        // uses the same spelling, so both change together.
        LAYOUT_IDS.put(R.layout.activity_singin_yt, LAYOUT_ACTIVITYSINGINYT);
        LAYOUT_IDS.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        LAYOUT_IDS.put(R.layout.activity_watermark, LAYOUT_ACTIVITYWATERMARK);
        LAYOUT_IDS.put(R.layout.content_scrolling, LAYOUT_CONTENTSCROLLING);
        LAYOUT_IDS.put(R.layout.dialog_auth, LAYOUT_DIALOGAUTH);
        LAYOUT_IDS.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
        LAYOUT_IDS.put(R.layout.dialog_games, LAYOUT_DIALOGGAMES);
        LAYOUT_IDS.put(R.layout.dialog_image_selector, LAYOUT_DIALOGIMAGESELECTOR);
        LAYOUT_IDS.put(R.layout.dialog_offers, LAYOUT_DIALOGOFFERS);
        LAYOUT_IDS.put(R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
        LAYOUT_IDS.put(R.layout.dialog_platforms, LAYOUT_DIALOGPLATFORMS);
        LAYOUT_IDS.put(R.layout.dialog_result, LAYOUT_DIALOGRESULT);
        LAYOUT_IDS.put(R.layout.dialog_settings, LAYOUT_DIALOGSETTINGS);
        LAYOUT_IDS.put(R.layout.dialog_watermark, LAYOUT_DIALOGWATERMARK);
        LAYOUT_IDS.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
        LAYOUT_IDS.put(R.layout.fragment_permission, LAYOUT_FRAGMENTPERMISSION);
        LAYOUT_IDS.put(R.layout.fragment_recording, LAYOUT_FRAGMENTRECORDING);
        LAYOUT_IDS.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        LAYOUT_IDS.put(R.layout.item_frame, LAYOUT_ITEMFRAME);
        LAYOUT_IDS.put(R.layout.item_game, LAYOUT_ITEMGAME);
        LAYOUT_IDS.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
        LAYOUT_IDS.put(R.layout.item_offer_animation, LAYOUT_ITEMOFFERANIMATION);
        LAYOUT_IDS.put(R.layout.item_offer_text, LAYOUT_ITEMOFFERTEXT);
        LAYOUT_IDS.put(R.layout.item_offer_video, LAYOUT_ITEMOFFERVIDEO);
        LAYOUT_IDS.put(R.layout.item_option, LAYOUT_ITEMOPTION);
        LAYOUT_IDS.put(R.layout.item_overlay_large, LAYOUT_ITEMOVERLAYLARGE);
        LAYOUT_IDS.put(R.layout.item_overlay_small, LAYOUT_ITEMOVERLAYSMALL);
        LAYOUT_IDS.put(R.layout.item_record, LAYOUT_ITEMRECORD);
        LAYOUT_IDS.put(R.layout.item_setting_spinner, LAYOUT_ITEMSETTINGSPINNER);
        LAYOUT_IDS.put(R.layout.item_setting_switch, LAYOUT_ITEMSETTINGSWITCH);
        LAYOUT_IDS.put(R.layout.layout_action_bar, LAYOUT_LAYOUTACTIONBAR);
        LAYOUT_IDS.put(R.layout.layout_premium, LAYOUT_LAYOUTPREMIUM);
        LAYOUT_IDS.put(R.layout.layout_scrolling, LAYOUT_LAYOUTSCROLLING);
        LAYOUT_IDS.put(R.layout.window_camera, LAYOUT_WINDOWCAMERA);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids not in the table come back as 0, so unknown layouts go straight to the null return
        // without the view being inspected.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is found, so a view of an unmapped layout may
            // carry no tag without error.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Constant 1. Each case calls equals on the literal, not on the tag, so a tag that
                // is not a matching String simply fails the test and reaches the throw instead of
                // raising a cast error.
                case  LAYOUT_ACTIVITYBROADCAST: {
                    if ("layout/activity_broadcast_0".equals(tag)) {
                        return new ActivityBroadcastBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
                }
                // Constant 2: activity_camera is bound by ControlPanelBinding, not by a class
                // named after the layout, so search by layout name when changing either side.
                case  LAYOUT_ACTIVITYCAMERA: {
                    if ("layout/activity_camera_0".equals(tag)) {
                        return new ControlPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                // Constant 3: activity_config gets a RecordConfigBinding; only the tag
                // "layout/activity_config_0" is accepted.
                case  LAYOUT_ACTIVITYCONFIG: {
                    if ("layout/activity_config_0".equals(tag)) {
                        return new RecordConfigBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
                }
                // Constant 4: activity_info is bound by AdContentBinding.
                case  LAYOUT_ACTIVITYINFO: {
                    if ("layout/activity_info_0".equals(tag)) {
                        return new AdContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                }
                // Constant 5: activity_live is bound by StreamSetupBinding; a view with any other
                // tag fails with a message naming activity_live.
                case  LAYOUT_ACTIVITYLIVE: {
                    if ("layout/activity_live_0".equals(tag)) {
                        return new StreamSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
                }
                // Constant 6: activity_main gets a MainActivityBinding.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Constant 7: activity_media is bound by MovieDetailBinding.
                case  LAYOUT_ACTIVITYMEDIA: {
                    if ("layout/activity_media_0".equals(tag)) {
                        return new MovieDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_media is invalid. Received: " + tag);
                }
                // Constant 8: activity_overlay is bound by PagerScreenBinding.
                case  LAYOUT_ACTIVITYOVERLAY: {
                    if ("layout/activity_overlay_0".equals(tag)) {
                        return new PagerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_overlay is invalid. Received: " + tag);
                }
                // Constant 9: activity_premium maps to VideoPagerBinding; layout_premium (43) and
                // fragment_settings (29) use other classes, OnboardingBannerBinding and
                // PremiumScreenBinding.
                case  LAYOUT_ACTIVITYPREMIUM: {
                    if ("layout/activity_premium_0".equals(tag)) {
                        return new VideoPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
                }
                // Constant 10: activity_settings gets AdListBindingImpl, separate from the
                // bindings for dialog_settings (24) and fragment_settings (29).
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new AdListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                // Constant 11: activity_shield gets a ShieldBinding.
                case  LAYOUT_ACTIVITYSHIELD: {
                    if ("layout/activity_shield_0".equals(tag)) {
                        return new ShieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shield is invalid. Received: " + tag);
                }
                // Constant 12: the tag keeps the same activity_singin_yt spelling as the resource
                // name; a match returns SignInStepBinding.
                case  LAYOUT_ACTIVITYSINGINYT: {
                    if ("layout/activity_singin_yt_0".equals(tag)) {
                        return new SignInStepBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_singin_yt is invalid. Received: " + tag);
                }
                // Constant 13: activity_splash is bound by ShapesAnimationBinding.
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ShapesAnimationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // Constant 14: activity_watermark gets WatermarkBindingImpl, while
                // dialog_watermark (25) uses OpacityBinding.
                case  LAYOUT_ACTIVITYWATERMARK: {
                    if ("layout/activity_watermark_0".equals(tag)) {
                        return new WatermarkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_watermark is invalid. Received: " + tag);
                }
                // Constant 15: content_scrolling is bound by ScrollingLayoutBinding;
                // layout_scrolling (44) is a different layout bound by PaywallFragmentBinding.
                case  LAYOUT_CONTENTSCROLLING: {
                    if ("layout/content_scrolling_0".equals(tag)) {
                        return new ScrollingLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_scrolling is invalid. Received: " + tag);
                }
                // Constant 16: dialog_auth is bound by BrowserFragmentBinding.
                case  LAYOUT_DIALOGAUTH: {
                    if ("layout/dialog_auth_0".equals(tag)) {
                        return new BrowserFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_auth is invalid. Received: " + tag);
                }
                // Constant 17: dialog_edit gets an InputDialogBinding.
                case  LAYOUT_DIALOGEDIT: {
                    if ("layout/dialog_edit_0".equals(tag)) {
                        return new InputDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
                }
                // Constant 18: dialog_games is bound by SearchDialogBinding.
                case  LAYOUT_DIALOGGAMES: {
                    if ("layout/dialog_games_0".equals(tag)) {
                        return new SearchDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_games is invalid. Received: " + tag);
                }
                // Constant 19: dialog_image_selector is bound by PickerDialogBinding.
                case  LAYOUT_DIALOGIMAGESELECTOR: {
                    if ("layout/dialog_image_selector_0".equals(tag)) {
                        return new PickerDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image_selector is invalid. Received: " + tag);
                }
                // Constant 20: dialog_offers gets OffersPagerBinding.
                case  LAYOUT_DIALOGOFFERS: {
                    if ("layout/dialog_offers_0".equals(tag)) {
                        return new OffersPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_offers is invalid. Received: " + tag);
                }
                // Constant 21: dialog_options gets RecordOptionsBinding.
                case  LAYOUT_DIALOGOPTIONS: {
                    if ("layout/dialog_options_0".equals(tag)) {
                        return new RecordOptionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
                }
                // Constant 22, one of three layouts with two variants. The tag tells which
                // resource folder the view was inflated from: "layout/dialog_platforms_0" gives
                // PlatformSelectionBinding, "layout-land/dialog_platforms_0" gives
                // PlatformSelectionLandBinding, and any other tag throws.
                case  LAYOUT_DIALOGPLATFORMS: {
                    if ("layout/dialog_platforms_0".equals(tag)) {
                        return new PlatformSelectionBinding(component, view);
                    }
                    if ("layout-land/dialog_platforms_0".equals(tag)) {
                        return new PlatformSelectionLandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_platforms is invalid. Received: " + tag);
                }
                // Constant 23: dialog_result is bound by SavedResultBinding.
                case  LAYOUT_DIALOGRESULT: {
                    if ("layout/dialog_result_0".equals(tag)) {
                        return new SavedResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_result is invalid. Received: " + tag);
                }
                // Constant 24: dialog_settings gets ListCloseBinding.
                case  LAYOUT_DIALOGSETTINGS: {
                    if ("layout/dialog_settings_0".equals(tag)) {
                        return new ListCloseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_settings is invalid. Received: " + tag);
                }
                // Constant 25: dialog_watermark is bound by OpacityBinding.
                case  LAYOUT_DIALOGWATERMARK: {
                    if ("layout/dialog_watermark_0".equals(tag)) {
                        return new OpacityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_watermark is invalid. Received: " + tag);
                }
                // Constant 26: fragment_feed gets a FragmentFeedBinding.
                case  LAYOUT_FRAGMENTFEED: {
                    if ("layout/fragment_feed_0".equals(tag)) {
                        return new FragmentFeedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
                }
                // Constant 27 has a default and a landscape variant:
                // "layout/fragment_permission_0" returns BroadcastStartFullBinding and
                // "layout-land/fragment_permission_0" returns BroadcastStartCompactBinding.
                case  LAYOUT_FRAGMENTPERMISSION: {
                    if ("layout/fragment_permission_0".equals(tag)) {
                        return new BroadcastStartFullBinding(component, view);
                    }
                    if ("layout-land/fragment_permission_0".equals(tag)) {
                        return new BroadcastStartCompactBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
                }
                // Constant 28: here the landscape tag is tested first, giving
                // ControlsAltBindingImpl, then the default tag gives ControlsBindingImpl; the two
                // literals differ, so the order does not change the result.
                case  LAYOUT_FRAGMENTRECORDING: {
                    if ("layout-land/fragment_recording_0".equals(tag)) {
                        return new ControlsAltBindingImpl(component, view);
                    }
                    if ("layout/fragment_recording_0".equals(tag)) {
                        return new ControlsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recording is invalid. Received: " + tag);
                }
                // Constant 29: fragment_settings is bound by PremiumScreenBinding.
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new PremiumScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                // Constant 30: item_frame is bound by ThumbnailTimerImplBinding.
                case  LAYOUT_ITEMFRAME: {
                    if ("layout/item_frame_0".equals(tag)) {
                        return new ThumbnailTimerImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
                }
                // Constant 31: item_game gets a FeedCardBinding.
                case  LAYOUT_ITEMGAME: {
                    if ("layout/item_game_0".equals(tag)) {
                        return new FeedCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
                }
                // Constant 32: item_native_ad gets a NativeAdBinding.
                case  LAYOUT_ITEMNATIVEAD: {
                    if ("layout/item_native_ad_0".equals(tag)) {
                        return new NativeAdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
                }
                // Constant 33: item_offer_animation is bound by LottieItemBinding, one of three
                // item_offer layouts, each with its own class.
                case  LAYOUT_ITEMOFFERANIMATION: {
                    if ("layout/item_offer_animation_0".equals(tag)) {
                        return new LottieItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_animation is invalid. Received: " + tag);
                }
                // Constant 34: item_offer_text is bound by TextStatusBinding.
                case  LAYOUT_ITEMOFFERTEXT: {
                    if ("layout/item_offer_text_0".equals(tag)) {
                        return new TextStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_text is invalid. Received: " + tag);
                }
                // Constant 35: item_offer_video is bound by VideoPreviewBinding.
                case  LAYOUT_ITEMOFFERVIDEO: {
                    if ("layout/item_offer_video_0".equals(tag)) {
                        return new VideoPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_offer_video is invalid. Received: " + tag);
                }
                // Constant 36: item_option gets a SectionBinding.
                case  LAYOUT_ITEMOPTION: {
                    if ("layout/item_option_0".equals(tag)) {
                        return new SectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
                }
                // Constant 37: item_overlay_large has its own class, ItemOverlayLargeBinding,
                // separate from the small variant below.
                case  LAYOUT_ITEMOVERLAYLARGE: {
                    if ("layout/item_overlay_large_0".equals(tag)) {
                        return new ItemOverlayLargeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_overlay_large is invalid. Received: " + tag);
                }
                // Constant 38: item_overlay_small gets ItemOverlaySmallBinding.
                case  LAYOUT_ITEMOVERLAYSMALL: {
                    if ("layout/item_overlay_small_0".equals(tag)) {
                        return new ItemOverlaySmallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_overlay_small is invalid. Received: " + tag);
                }
                // Constant 39: item_record gets a RecordItemBinding.
                case  LAYOUT_ITEMRECORD: {
                    if ("layout/item_record_0".equals(tag)) {
                        return new RecordItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
                }
                // Constant 40: the layout is item_setting_spinner, with no s after setting, and
                // the tag literal must follow that spelling; a match returns ImageExpandBinding.
                case  LAYOUT_ITEMSETTINGSPINNER: {
                    if ("layout/item_setting_spinner_0".equals(tag)) {
                        return new ImageExpandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_spinner is invalid. Received: " + tag);
                }
                // Constant 41: item_setting_switch is bound by SwitchItemBindingImpl.
                case  LAYOUT_ITEMSETTINGSWITCH: {
                    if ("layout/item_setting_switch_0".equals(tag)) {
                        return new SwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
                }
                // Constant 42: layout_action_bar gets a ToolbarBinding.
                case  LAYOUT_LAYOUTACTIONBAR: {
                    if ("layout/layout_action_bar_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_action_bar is invalid. Received: " + tag);
                }
                // Constant 43: layout_premium is bound by OnboardingBannerBinding.
                case  LAYOUT_LAYOUTPREMIUM: {
                    if ("layout/layout_premium_0".equals(tag)) {
                        return new OnboardingBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_premium is invalid. Received: " + tag);
                }
                // Constant 44: layout_scrolling is bound by PaywallFragmentBinding.
                case  LAYOUT_LAYOUTSCROLLING: {
                    if ("layout/layout_scrolling_0".equals(tag)) {
                        return new PaywallFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_scrolling is invalid. Received: " + tag);
                }
                // Constant 45, the highest value: window_camera gets StreamPreviewBinding, apart
                // from activity_camera (2).
                case  LAYOUT_WINDOWCAMERA: {
                    if ("layout/window_camera_0".equals(tag)) {
                        return new StreamPreviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for window_camera is invalid. Received: " + tag);
                }
            }
        }

        // Reached for ids not in LAYOUT_IDS, and for a mapped constant that has no case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Only the first root view's tag is checked. For a known layout, a missing tag throws just
        // as in the single-view getDataBinder.
        if(localizedLayoutId > 0) {
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw returns null; this mapper builds no binding from several
        // root views.
        return null;
    }
}
