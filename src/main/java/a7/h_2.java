package a7;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * A Glide target that only takes the loaded resource (Glide's SimpleTarget), at the size of the
 * original image.
 */
public abstract class h_2<Z> extends SimpleTarget<Z> {
}
