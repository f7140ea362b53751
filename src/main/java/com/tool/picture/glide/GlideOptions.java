package com.tool.picture.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests stores.
 */
public class GlideOptions extends RequestOptions {
}
