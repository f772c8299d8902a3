package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings. The layouts declare no variables and observe no fields, so a
 * binding only keeps a dirty flag that executeBindings clears.
 */
public abstract class PlainBinding extends ViewDataBinding {

    public long dirtyFlags = -1;

    public PlainBinding(Object obj, View view, int i2) {
        super(obj, view, i2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
