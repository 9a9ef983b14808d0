/*
 * A BaseAdapter for the calculator keypad grids that inflates one button per label and gives each
 * cell a height so that a fixed number of rows fills the grid. A grid height cached in a static
 * field is shared by all instances. The operator grid also resizes CalculatePVActivity's delete
 * button to the height of one operator cell. Inflation and the delete button both go through
 * CalculatePVActivity.instance, so the adapter needs that activity to exist.
 */
package com.torlevo.activity.calculator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.torlevo.keepsafe.R;

import java.util.List;

public class CalculatorButtonAdapter extends BaseAdapter {
    private List<String> items; // 按钮文字
    /**
     * Null when the public constructor is used, so the second text view is then never looked up or
     * filled.
     */
    private List<String> itemsVice; // 副文字

    private GridView grid; // 父GridView
    private int layoutId;
    /**
     * The number of rows the cached height is divided by; it must not be zero.
     */
    private int vertical;
    /**
     * The delete button's layout params, read once on the first operator cell and then reused.
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * Static, so it is shared by every grid and instance. The first non-zero grid height is kept
     * until the full-height numeric pad reports a new one: 1200 px with 4 rows gives 300 px cells.
     */
    private static int height;

    /**
     * 生成ViewHolder类
     */
    private class ViewHolder {
        TextView item;
        TextView itemVice;
    }

    private CalculatorButtonAdapter(GridView grid, List<String> items, List<String> itemsVice,
                                    int layoutId, int vertical) {
        this.items = items;
        this.itemsVice = itemsVice;
        this.grid = grid;
        this.layoutId = layoutId;
        this.vertical = vertical;
    }

    public CalculatorButtonAdapter(GridView grid, List<String> items, int layoutId, int vertical) {
        this(grid, items, null, layoutId, vertical);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflates through the static activity reference rather than the parent's context, so
            // CalculatePVActivity.instance must be non-null here.
            convertView = LayoutInflater.from(CalculatePVActivity.instance)
                    .inflate(layoutId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.item = (TextView) convertView.findViewById(R.id.text_item);
            if (itemsVice != null) {
                viewHolder.itemVice = (TextView) convertView.findViewById(R.id.text_vice_item);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item.setText(items.get(position));
        if (itemsVice != null) {
            viewHolder.itemVice.setText(itemsVice.get(position));
        }
        // 用静态变量缓存GridView的高度
        int gridHeight = grid.getHeight();
        if (gridHeight != 0 && (height == 0 || layoutId == R.layout.button_numeric)) {
            // A grid that is not laid out yet reports 0, so the cached height is kept until then.
            height = gridHeight;
        }
        // Integer division: 1000 px over 5 rows gives 200 px cells. While no height is cached yet,
        // cells get a height of 0 until a later getView runs after layout.
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height / vertical));

        // Keeps the delete button the same height as one operator cell.
        if (layoutId == R.layout.button_operator) {
            if (layoutParams == null) {
                layoutParams = CalculatePVActivity.instance.delete.getLayoutParams();
            }
            // 高度变化时才重新设置删除键的布局
            if (layoutParams.height != height / vertical) {
                layoutParams.height = height / vertical;
                CalculatePVActivity.instance.delete.setLayoutParams(layoutParams);
            }
        }
        return convertView;
    }
}
