/*
 * Binds tabular data to a table view library that lays out a grid from three kinds of views
 * (column headers, row headers and cells) plus a fixed corner. For each kind, the library calls a
 * create method to inflate a layout into a holder, then a bind method that casts the holder back
 * and writes the model's data as text. Every view-type method returns 0, so each kind has a single
 * holder class, and the casts in the bind methods always match what the create method built.
 */
package com.fentafen.temperaturectrl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentafen.temperaturectrl.R;
import com.fentafen.temperaturectrl.bean.tableview.Cell;
import com.fentafen.temperaturectrl.bean.tableview.ColumnHeader;
import com.fentafen.temperaturectrl.bean.tableview.RowHeader;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

//表格数据填充适配器
public class MyTableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_cell_layout, parent, false);
        return new MyCellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Cell cellItemModel, int columnPosition, int rowPosition) {
        MyCellViewHolder cellViewHolder = (MyCellViewHolder) holder;
        // String.valueOf turns a null data value into the text null instead of throwing.
        cellViewHolder.cell_textview.setText(String.valueOf(cellItemModel.getData()));
        ViewGroup.LayoutParams layoutParams = cellViewHolder.cell_container.getLayoutParams();
        // Letting the container wrap its content sizes the cell to its text; requestLayout on the
        // text view makes the change take effect, because the layout request passes up to its
        // parents.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cellViewHolder.cell_textview.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_column_header_layout, parent, false);
        return new MyColumnHeaderViewHolder(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeader columnHeaderItemModel, int columnPosition) {
        MyColumnHeaderViewHolder columnHeaderViewHolder = (MyColumnHeaderViewHolder) holder;
        columnHeaderViewHolder.column_header_textview.setText(String.valueOf(columnHeaderItemModel.getData()));
        ViewGroup.LayoutParams layoutParams = columnHeaderViewHolder.column_header_container.getLayoutParams();
        // Uses the same wrap-content sizing as cells, so headers grow with their title.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        columnHeaderViewHolder.column_header_textview.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_row_header_layout, parent, false);
        return new MyRowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeader rowHeaderItemModel, int rowPosition) {
        MyRowHeaderViewHolder rowHeaderViewHolder = (MyRowHeaderViewHolder) holder;
        // Row headers keep the width from their layout; only the text is set.
        rowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeaderItemModel.getData()));
    }

    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // The corner is a static layout with no binding step.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.table_view_corner_layout, parent, false);
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // A single cell type for every column keeps the one holder class from
        // onCreateCellViewHolder valid for every bind.
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int columnPosition) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int rowPosition) {
        return 0;
    }

    /**
     * Holds the cell's container, whose width is adjusted on bind, and the text view that shows
     * the value.
     */
    class MyCellViewHolder extends AbstractViewHolder {
        final LinearLayout cell_container;
        final TextView cell_textview;

        public MyCellViewHolder(View itemView) {
            super(itemView);
            cell_container = itemView.findViewById(R.id.cell_container);
            cell_textview = itemView.findViewById(R.id.cell_data);
        }
    }

    class MyColumnHeaderViewHolder extends AbstractViewHolder {
        final LinearLayout column_header_container;
        final TextView column_header_textview;

        public MyColumnHeaderViewHolder(View itemView) {
            super(itemView);
            column_header_container = itemView.findViewById(R.id.column_header_container);
            column_header_textview = itemView.findViewById(R.id.column_header_textView);
        }
    }

    class MyRowHeaderViewHolder extends AbstractViewHolder {
        final TextView row_header_textview;

        public MyRowHeaderViewHolder(View itemView) {
            super(itemView);
            row_header_textview = itemView.findViewById(R.id.row_header_textView);
        }
    }
}
