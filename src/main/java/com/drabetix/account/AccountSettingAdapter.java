/*
 * Supplies the twelve rows of the account settings list, filling each from the activity's session
 * every time the row is drawn. The rows are avatar at 1, nickname 3, email 4, gender 6, region 7,
 * change-password button 9 and logout button 11, with separators everywhere else. Because values
 * are read at draw time, changing the session and redrawing the list shows the new value.
 * SettingItemClickListener dispatches taps by the same positions, so moving a row here means
 * changing both.
 */
package com.drabetix.account;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetix.R;

class AccountSettingAdapter extends BaseAdapter {
    /**
     * Gives access to session, whose fields and getters feed every value row.
     */
    final AccountSettingActivity activity;

    AccountSettingAdapter(AccountSettingActivity activity) {
        this.activity = activity;
    }

    private View createAvatarView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_avatar, null);
        TextView txtName = view.findViewById(R.id.txtName);
        txtName.setText("头像");
        Bitmap avatar = activity.session.getAvatar();
        ImageView imgAvatar = view.findViewById(R.id.imgAvatar);
        // A null avatar leaves the layout's default image in place.
        if (avatar != null) {
            imgAvatar.setImageBitmap(avatar);
        }
        return view;
    }

    private View createNicknameView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_namevalue, null);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtValue = view.findViewById(R.id.txtValue);
        txtName.setText("昵称");
        txtValue.setText(activity.session.nick);
        return view;
    }

    private View createEmailView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_namevalue, null);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtValue = view.findViewById(R.id.txtValue);
        txtName.setText("邮箱地址");
        txtValue.setText(activity.session.email);
        return view;
    }

    private View createGenderView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_namevalue, null);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtValue = view.findViewById(R.id.txtValue);
        int sex = activity.session.getSex();
        // Out-of-range codes fall back to entry 2, so sexLabels needs at least three entries. For
        // example, with three labels a stored -1 or 5 shows sexLabels[2].
        String sexText = (sex >= 0 && sex < AccountSettingActivity.sexLabels.length)
                ? AccountSettingActivity.sexLabels[sex]
                : AccountSettingActivity.sexLabels[2];
        txtName.setText("性别");
        txtValue.setText(sexText);
        return view;
    }

    private View createRegionView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_namevalue, null);
        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtValue = view.findViewById(R.id.txtValue);
        String region = activity.session.getRegion();
        // Null and empty regions both show a fixed placeholder text instead of a blank value.
        if (region == null || region.isEmpty()) {
            region = "未设置";
        }
        txtName.setText("地区");
        txtValue.setText(region);
        return view;
    }

    private View createChangePasswordView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_button, null);
        TextView txtButton = view.findViewById(R.id.txtButton);
        txtButton.setText("更改密码");
        return view;
    }

    private View createLogoutView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_button, null);
        TextView txtButton = view.findViewById(R.id.txtButton);
        txtButton.setText("安全退出");
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    // Rows listed by the activity cannot be clicked
    @Override
    public boolean isEnabled(int index) {
        // A position is disabled if it appears anywhere in the activity's static list.
        for (int disabledRow : AccountSettingActivity.disabledRows) {
            if (disabledRow == index)
                return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        // Covers positions 0 to 11; logout at 11 is the last row.
        return 12;
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        // Rows carry no data objects, so the position is the id and getItem returns null.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view;
        // A fresh view is inflated on every call. Positions 0, 2, 5, 8 and 10 fall through to the
        // separator layout.
        switch (index) {
            case 1:
                view = createAvatarView(convertView, parent);
                break;
            case 3:
                view = createNicknameView(convertView, parent);
                break;
            case 4:
                view = createEmailView(convertView, parent);
                break;
            case 6:
                view = createGenderView(convertView, parent);
                break;
            case 7:
                view = createRegionView(convertView, parent);
                break;
            case 9:
                view = createChangePasswordView(convertView, parent);
                break;
            case 11:
                view = createLogoutView(convertView, parent);
                break;
            default:
                view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_separator, null);
                break;
        }
        return view;
    }
}
