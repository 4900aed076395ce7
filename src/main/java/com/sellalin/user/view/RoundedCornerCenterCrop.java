package com.sellalin.user.view;

/**
 * The centre crop with rounded corners of RoundedCornersTransform, under the name its callers use.
 */
public class RoundedCornerCenterCrop extends RoundedCornersTransform {

    public RoundedCornerCenterCrop(int radiusDp) {
        super(radiusDp);
    }
}
