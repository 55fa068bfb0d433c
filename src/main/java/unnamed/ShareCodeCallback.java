/*
 * Adapts one of four ShareCodeViewModel handlers to a Function1, where index picks the handler.
 * One class thus serves question-list and share-code results and errors.
 */
package unnamed;

import com.ralsadex.browser.portal.home.repository.data.QuestionDto;
import com.ralsadex.browser.portal.home.viewmodel.ShareCodeViewModel;

public final class ShareCodeCallback implements Function1 {
   public final int index;
   public final ShareCodeViewModel viewModel;

   public ShareCodeCallback(ShareCodeViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      int index = this.index;
      ShareCodeViewModel viewModel = this.viewModel;
      // 0 expects a QuestionDto, 1 a Throwable, 2 a String and any other index a Throwable. A
      // value of the wrong type throws ClassCastException.
      switch(index) {
      case 0:
         return ShareCodeViewModel.onQuestionListReceived(viewModel, (QuestionDto)value);
      case 1:
         return ShareCodeViewModel.onQuestionListError(viewModel, (Throwable)value);
      case 2:
         return ShareCodeViewModel.onShareCodeGenerated(viewModel, (String)value);
      default:
         return ShareCodeViewModel.onShareCodeError(viewModel, (Throwable)value);
      }
   }
}
