/*
 * Runs one step of a continuation-based task: the step checks the incoming result, then asks the
 * activity's Netflix client to initialise DRM for that client's viewableId. invoke does not reuse
 * this object; it builds a fresh one through create with the given continuation, runs
 * invokeSuspend on it with hv3.a and returns hv3.a.
 */
package unnamed;

import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;

import kotlin.coroutines.Continuation;

public final class NetflixDrmInitializer extends ek3 implements j71 {
   public final PlayNetflixActivity activity;

   /**
    * The activity is kept so every copy made by create targets the same screen.
    */
   public NetflixDrmInitializer(PlayNetflixActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new NetflixDrmInitializer(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      NetflixDrmInitializer initializer = (NetflixDrmInitializer) this.create((SettingsProvider) scope, (Continuation) continuation);
      hv3 unit = hv3.a;
      initializer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.checkResult(result);
      this.activity.getMNetflixClient().getNetflixDrm().initDrm(this.activity.getMNetflixClient().viewableId);
      return hv3.a;
   }
}
