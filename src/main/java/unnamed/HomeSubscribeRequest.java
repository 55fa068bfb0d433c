/*
 * Subscribing builds a paged request for one category's subscription list. The request uses the
 * stored ids and page number, the bean's domain, and the factory's language, client type and app
 * version. It is then sent through a header-adding helper, with a callback that wraps the emitter.
 * The constructor only stores values, so each subscription sends its own request.
 */
package unnamed;

import com.ralsadex.browser.model.api.MoreHomeSubscribeApi;
import com.ralsadex.browser.model.data.HomeSubscribeBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class HomeSubscribeRequest implements ObservableOnSubscribe {
   public final ExplorerRequestFactory config;
   public final String categoryId;
   public final HomeSubscribeBean subscribeBean;
   public final String sourceId;
   public final int pageNumber;

   public HomeSubscribeRequest(ExplorerRequestFactory config, String categoryId, HomeSubscribeBean subscribeBean, String sourceId, int pageNumber) {
      this.config = config;
      this.categoryId = categoryId;
      this.subscribeBean = subscribeBean;
      this.sourceId = sourceId;
      this.pageNumber = pageNumber;
   }

   @Override
   public final void subscribe(ObservableEmitter observer) {
      // The domain is read on each subscription, so a change to the bean before a later
      // subscription is picked up.
      String domain = this.subscribeBean.getDomain();
      RequestHeaderAppender.subscribeWithHeaders(
         new MoreHomeSubscribeApi(this.categoryId, domain, this.config.language, this.config.clientType, this.config.appVersion, this.sourceId, this.pageNumber).build(),
         new HomeSubscribeCallback(observer));
   }
}
