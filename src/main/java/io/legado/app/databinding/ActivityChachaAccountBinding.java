/*
 * Turns the activity_chacha_account layout into one object holding its views. inflate builds the
 * view tree with no parent and hands it to bind, which looks up fifty child views by id and passes
 * them, with the root, to the constructor in the same order as the fields. Every field is final,
 * so the views a binding holds never change after construction. Callers read the views straight
 * from the public fields, and getRoot gives the LinearLayout at the top.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.ui.widget.TitleBar;
import io.legado.app.ui.widget.image.CircleImageView;

/**
 * Binding of activity_chacha_account. Its fields carry the one-letter names that
 * ChaChaAccountActivity reads, in the order of ChaChaAccountBindingFactory's constructor call
 * (a is the root). The field R hides the class R, which is therefore named in full.
 */
public final class ActivityChachaAccountBinding implements ViewBinding {
    /**
     * Takes the view passed to bind itself, cast to LinearLayout, rather than a child found by id.
     * getRoot returns this same object.
     */
    public final LinearLayout a;
    /** background_row */
    public final LinearLayout b;
    /** btn_apply_card */
    public final TextView c;
    /** btn_auth_submit */
    public final TextView d;
    /** btn_change_password */
    public final LinearLayout e;
    /** btn_email_code */
    public final TextView f;
    /** btn_forgot_password */
    public final TextView g;
    /** btn_login */
    public final TextView h;
    /** btn_login_mode */
    public final TextView i;
    /** btn_logout */
    public final TextView j;
    /** btn_mobile_code */
    public final TextView k;
    /** btn_refresh */
    public final TextView l;
    /** btn_retrieve_code */
    public final TextView m;
    /** btn_save_user */
    public final TextView n;
    /** btn_sign */
    public final TextView o;
    /** email_code_panel */
    public final LinearLayout p;
    /** et_email */
    public final EditText q;
    /** et_email_code */
    public final EditText r;
    /** et_image_code */
    public final EditText s;
    /** et_invite_code */
    public final EditText t;
    /** et_mobile */
    public final EditText u;
    /** et_mobile_code */
    public final EditText v;
    /** et_new_password */
    public final EditText w;
    /** et_nickname */
    public final EditText x;
    /** et_password */
    public final EditText y;
    /** et_qq */
    public final EditText z;
    /** et_retrieve_code */
    public final EditText A;
    /** et_retrieve_confirm_password */
    public final EditText B;
    /** et_signature */
    public final EditText C;
    /** et_username */
    public final EditText D;
    /** image_code_panel */
    public final LinearLayout E;
    /** iv_image_code */
    public final ImageView F;
    /** iv_user_avatar */
    public final CircleImageView G;
    /** iv_user_background */
    public final ImageView H;
    /** loading_panel */
    public final LinearLayout I;
    /** login_panel */
    public final LinearLayout J;
    /** mobile_code_panel */
    public final LinearLayout K;
    /** retrieve_code_panel */
    public final LinearLayout L;
    /** sex_row */
    public final LinearLayout M;
    /** title_bar */
    public final TitleBar N;
    /** tv_avatar_hint */
    public final TextView O;
    /** tv_background_hint */
    public final TextView P;
    /** tv_login_summary */
    public final TextView Q;
    /** tv_login_title */
    public final TextView R;
    /** tv_member_summary */
    public final TextView S;
    /** tv_register_hint */
    public final TextView T;
    /** tv_sex */
    public final TextView U;
    /** tv_sign_summary */
    public final TextView V;
    /** tv_user_name */
    public final TextView W;
    /** tv_user_summary */
    public final TextView X;
    /** user_panel */
    public final LinearLayout Y;

    /**
     * Public and positional: bind, and any other caller, must list the 51 views in exactly this
     * order. Many neighbours share a type; q to D, for instance, are fourteen EditTexts in a row.
     * Swapping two of them still compiles and quietly binds each field to the other's view.
     * Nothing here checks for null, so a view that is absent from the layout reaches its field as
     * null.
     */
    public ActivityChachaAccountBinding(
            LinearLayout a,
            LinearLayout b,
            TextView c,
            TextView d,
            LinearLayout e,
            TextView f,
            TextView g,
            TextView h,
            TextView i,
            TextView j,
            TextView k,
            TextView l,
            TextView m,
            TextView n,
            TextView o,
            LinearLayout p,
            EditText q,
            EditText r,
            EditText s,
            EditText t,
            EditText u,
            EditText v,
            EditText w,
            EditText x,
            EditText y,
            EditText z,
            EditText A,
            EditText B,
            EditText C,
            EditText D,
            LinearLayout E,
            ImageView F,
            CircleImageView G,
            ImageView H,
            LinearLayout I,
            LinearLayout J,
            LinearLayout K,
            LinearLayout L,
            LinearLayout M,
            TitleBar N,
            TextView O,
            TextView P,
            TextView Q,
            TextView R,
            TextView S,
            TextView T,
            TextView U,
            TextView V,
            TextView W,
            TextView X,
            LinearLayout Y) {
        // Every parameter shadows the field of the same name, so each assignment needs this.
        // Without it the parameter would be assigned to itself, the final field would stay
        // unassigned, and the class would not compile.
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast. It returns the object held in a, which never changes after construction.
     */
    @Override
    public LinearLayout getRoot() {
        return a;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the new tree is attached nowhere. The
     * root's layout_ attributes need a parent to become LayoutParams, so they are not applied
     * here, and the caller attaches the root itself.
     */
    public static ActivityChachaAccountBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(io.legado.app.R.layout.activity_chacha_account, null, false));
    }

    /**
     * Works on any view tree built from this layout, not only one made by inflate. The root must
     * be a LinearLayout or the cast throws ClassCastException. Each findChildViewById searches the
     * root's descendants for the id and returns null when none matches. Its generic return type is
     * inferred from the matching constructor parameter, so a view whose class differs from the
     * field type throws ClassCastException during bind rather than later.
     */
    public static ActivityChachaAccountBinding bind(View root) {
        // After the root, the arguments run in alphabetical order of id, and the letters are
        // handed out a to z, then A to Y. A new view must go in at the same position in the
        // fields, the parameter list and this call, which shifts the letters of every view after
        // it.
        return new ActivityChachaAccountBinding((LinearLayout) root,
                ViewBindings.findChildViewById(root, io.legado.app.R.id.background_row),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_apply_card),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_auth_submit),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_change_password),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_email_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_forgot_password),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_login),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_login_mode),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_logout),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_mobile_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_refresh),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_retrieve_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_save_user),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.btn_sign),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.email_code_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_email),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_email_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_image_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_invite_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_mobile),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_mobile_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_new_password),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_nickname),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_password),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_qq),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_retrieve_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_retrieve_confirm_password),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_signature),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.et_username),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.image_code_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.iv_image_code),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.iv_user_avatar),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.iv_user_background),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.loading_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.login_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.mobile_code_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.retrieve_code_panel),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.sex_row),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.title_bar),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_avatar_hint),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_background_hint),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_login_summary),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_login_title),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_member_summary),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_register_hint),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_sex),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_sign_summary),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_user_name),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.tv_user_summary),
                ViewBindings.findChildViewById(root, io.legado.app.R.id.user_panel));
    }
}
