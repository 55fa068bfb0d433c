package unnamed;

import androidx.databinding.DataBindingComponent;

/**
 * The binding component the generated *BindingImpl constructors take; it is handed on to
 * ViewDataBinding.mapBindings as the app's DataBindingComponent.
 */
public interface BindingComponent extends DataBindingComponent {
}
