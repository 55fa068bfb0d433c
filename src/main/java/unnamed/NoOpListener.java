package unnamed;

/**
 * Page change listener that ignores all events.
 */
public final class NoOpListener extends OnPageChangeAdapter {
  /**
   * All three callbacks do nothing, so page events are discarded.
   */
  @Override
  public void onPageSelected(int position) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageScrollStateChanged(int state) {}
}
