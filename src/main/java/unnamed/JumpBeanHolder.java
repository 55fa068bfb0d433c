/*
 * ConsentState variant that carries one CmpJumpBean, fixed at construction.
 */
package unnamed;

import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean;

public final class JumpBeanHolder implements ConsentState {
   public final CmpJumpBean jumpBean;

   public JumpBeanHolder(CmpJumpBean jumpBean) {
      this.jumpBean = jumpBean;
   }
}
