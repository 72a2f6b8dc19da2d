/*
 * Assigns the activity's six annotated view fields from the given root view, which defaults to the
 * window's decor view. Each lookup fails with an exception naming the field if the id is absent or
 * the view has another type. unbind nulls those fields and the stored target so the views are not
 * held after teardown.
 */
package com.fentafen.temperaturectrl.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentafen.temperaturectrl.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mImageView'", ImageView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.corporateNameTv = Utils.findRequiredViewAsType(source, R.id.corporate_name, "field 'corporateNameTv'", TextView.class);
        target.servicePhoneTv = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhoneTv'", TextView.class);
        target.mTvVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_new_version_tip, "field 'mTvVersionTip'", TextView.class);
        target.userTermTv = Utils.findRequiredViewAsType(source, R.id.tv_user_term, "field 'userTermTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above
        // with IllegalStateException.
        this.target = null;

        target.mImageView = null;
        target.mTvVersion = null;
        target.corporateNameTv = null;
        target.servicePhoneTv = null;
        target.mTvVersionTip = null;
        target.userTermTv = null;
    }
}
