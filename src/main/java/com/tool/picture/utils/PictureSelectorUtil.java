package com.tool.picture.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * PictureSelector选择配置器。
 */

public class PictureSelectorUtil {

    /**
     * 打开相机，不裁剪。
     *
     * @param circleDimmed true 圆形图片，false 非圆形图片
     * @param type         0上传图片，1上传视频
     */
    public static void openCamera(Activity activity, Boolean circleDimmed, int type) {
        // type 0 opens the photo camera, and any other value opens the video recorder.
        // circleDimmed must not be null, because !circleDimmed unboxes it. The result reaches the
        // activity's onActivityResult with request code 188, the same code every method in this
        // class uses, so the code alone cannot tell which method opened the picker. Cropping is
        // off here, and video is limited to 10 seconds.
        PictureSelector.create(activity)
                .openCamera(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .videoQuality(1)// int 视频录制质量 0 or 1
                .recordVideoSecond(10)// 录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 重载 可指定是否裁剪，录制视频最长60秒。
     */
    public static void openCamera(Activity activity, Boolean circleDimmed, int type, boolean isCrop) {
        // Same camera setup as the three-argument version, except that isCrop decides cropping and
        // video is limited to 60 seconds instead of 10. The crop ratio stays 1:1.
        PictureSelector.create(activity)
                .openCamera(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .enableCrop(isCrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .videoQuality(1)// int 视频录制质量 0 or 1
                .recordVideoSecond(60)// 录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 重载 开启裁剪，可指定裁剪宽高比，录制视频最长20秒。
     */
    public static void openCamera(Activity activity, Boolean circleDimmed, int type, int w, int h) {
        // Always crops, at a w:h ratio such as 16:9 or 3:4; w and h are passed on unchecked.
        // Otherwise this matches the three-argument version, except that video is limited to 20
        // seconds.
        PictureSelector.create(activity)
                .openCamera(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(w, h)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .videoQuality(1)// int 视频录制质量 0 or 1
                .recordVideoSecond(20)// 录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 打开相册，不裁剪。
     *
     * @param circleDimmed true 圆形图片，false 非圆形图片
     * @param maxSize      最大选择张数，type==0 时有效
     * @param type         0上传图片，1上传视频
     */
    public static void openGallery(Activity activity, Boolean circleDimmed, int type, List<LocalMedia> selectList, int maxSize) {
        // maxSize counts only for photos. In video mode the limit is forced to 1 whatever maxSize
        // says, and minSelectNum 0 sets no lower bound. selectList is passed in as the items
        // already chosen. isCamera false hides the shoot button inside the gallery, so capture has
        // to go through openCamera. Cropping is off, and thumbnails in the grid are loaded at 130
        // by 130.
        PictureSelector.create(activity)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .maxSelectNum(type == 0 ? maxSize : 1)// int 图片/视频最大选择数量
                .minSelectNum(0)// int 图片/视频最小选择数量
                .previewImage(true)// 是否预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 重载 指定是否裁剪。
     */
    public static void openGallery(Activity activity, Boolean circleDimmed, int type, List<LocalMedia> selectList, int maxSize, boolean isCrop) {
        // Same as the five-argument version, except that isCrop decides whether chosen photos are
        // cropped. The ratio stays 1:1.
        PictureSelector.create(activity)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .maxSelectNum(type == 0 ? maxSize : 1)// int 图片/视频最大选择数量
                .minSelectNum(0)// int 图片/视频最小选择数量
                .previewImage(true)// 是否预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(isCrop)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 重载 可指定裁剪宽高比。
     */
    public static void openGallery(Activity activity, Boolean circleDimmed, int type, List<LocalMedia> selectList, int maxSize, int w, int h) {
        // Same as the five-argument version, except that cropping is always on at w:h.
        PictureSelector.create(activity)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())// ofAll:全部，ofImage:图片，ofVideo:视频。ofAudio:音频
                .maxSelectNum(type == 0 ? maxSize : 1)// int 图片/视频最大选择数量
                .minSelectNum(0)// int 图片/视频最小选择数量
                .previewImage(true)// 是否预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(w, h)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 初始配置
     */
    public static void initSingleConfig(Activity activity, Boolean circleDimmed) {
        // Photo-only with single choice (selectionMode 1, at most one item) and three thumbnails
        // per row. Unlike the methods above, the gallery shows a shoot button, and the crop frame
        // can be dragged freely because freeStyleCropEnabled is true. The crop starts at 1:1, and
        // nothing is preselected.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//打开相册
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 重载 可指定裁剪宽高比。
     */
    public static void initSingleConfig(Activity activity, Boolean circleDimmed, int w, int h) {
        // Same as the two-argument version, except that the crop starts at w:h instead of 1:1.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//打开相册
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(130, 130)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropFrame(!circleDimmed)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false    true or false
                .showCropGrid(!circleDimmed)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .rotateEnabled(true)// 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .withAspectRatio(w, h)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
