package com.sellalin.user.view;

/**
 * The centre crop with rounded corners of RoundedCornersTransform, under the name its callers use.
 */
public class RoundCornersTransform extends RoundedCornersTransform {

    public RoundCornersTransform(int radiusDp) {
        super(radiusDp);
    }
}
