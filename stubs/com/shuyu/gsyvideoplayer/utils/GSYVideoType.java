// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer.utils): the process-wide scale
// type of the picture and the kind of render view (0 = TextureView).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;
    private static int renderType = 0;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getRenderType() {
        return renderType;
    }
}
