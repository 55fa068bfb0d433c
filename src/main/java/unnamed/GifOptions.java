package unnamed;

/**
 * Options for decoding GIFs.
 */
public abstract class GifOptions {

  /**
   * Format used to decode the frames of a GIF.
   */
  public static final ce2 DECODE_FORMAT =
      ce2.a(
          ve0.c,
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  /**
   * If set to <code>true</code> the GIF does not animate. Defaults to <code>false</code>.
   */
  public static final ce2 DISABLE_ANIMATION =
      ce2.a(
          Boolean.FALSE,
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
