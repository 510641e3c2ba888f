/*
 * Supplies the seven rows of the avatar screen's list from fixed layouts. Position 1 holds the
 * current avatar, 2 a size note, and 4 and 6 two button rows. The other positions hold separators.
 * The avatar row reads the activity's avatarBitmap each time it is drawn, so a new picture appears
 * once the list is redrawn. Which rows take taps is decided by the activity's static disabledRows
 * list.
 */
package com.drabetix.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabetix.R;

class AccountAvatarAdapter extends BaseAdapter {
    /**
     * Owning screen, read for the bitmap shown in row 1.
     */
    final AccountAvatarActivity activity;

    AccountAvatarAdapter(AccountAvatarActivity activity) {
        this.activity = activity;
    }

    private View createAvatarView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_center_avatar, null);
        ImageView imgAvatar = view.findViewById(R.id.imgAvatar);
        // With no bitmap yet, the layout's own image stays in place.
        if (activity.avatarBitmap != null) {
            imgAvatar.setImageBitmap(activity.avatarBitmap);
        }
        return view;
    }

    private View createFooterView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_footer, null);
        TextView txtDesc = view.findViewById(R.id.txtDesc);
        // Fixed note stating that 64 by 64 pixels is the best size and that other sizes are scaled
        // to it.
        txtDesc.setText("图像的最佳大小为64像素高，64像素宽。其它尺寸的图像将会自动缩放成64x64大小。");
        return view;
    }

    private View createAlbumButtonView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_button, null);
        TextView txtButton = view.findViewById(R.id.txtButton);
        txtButton.setText("从相册中选择");
        return view;
    }

    private View createCameraButtonView(View convertView, ViewGroup parent) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_button, null);
        TextView txtButton = view.findViewById(R.id.txtButton);
        txtButton.setText("现在拍一张");
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    // Rows listed by the activity cannot be clicked
    @Override
    public boolean isEnabled(int index) {
        // Linear scan; a position is disabled if it appears anywhere in the list.
        for (int disabledRow : AccountAvatarActivity.disabledRows) {
            if (disabledRow == index)
                return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        // Must stay in step with getView, which covers positions 0 to 6.
        return 7;
    }

    @Override
    public Object getItem(int index) {
        return null;
    }

    @Override
    public long getItemId(int index) {
        // Rows carry no data objects, so the position doubles as the id.
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View view;
        // Each call inflates a new row. Any position without a case, such as 0, 3 or 5, becomes a
        // separator.
        switch (index) {
            case 1:
                view = createAvatarView(convertView, parent);
                break;
            case 2:
                view = createFooterView(convertView, parent);
                break;
            case 4:
                view = createAlbumButtonView(convertView, parent);
                break;
            case 6:
                view = createCameraButtonView(convertView, parent);
                break;
            default:
                view = ViewGroup.inflate(parent.getContext(), R.layout.setting_row_separator, null);
                break;
        }
        return view;
    }
}
