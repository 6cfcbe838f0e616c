/*
 * Loads the image at url into imageView through Glide, circle-cropped, with the request tied to
 * the lifecycle of context.
 */
package com.sj33333.wisdomtown.ronggui.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void LoadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
