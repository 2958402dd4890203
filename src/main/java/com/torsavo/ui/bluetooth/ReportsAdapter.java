/*
 * Shows one row per daily reading and places a marker left, right or centre by how far the
 * reading's temperature lies from a mean supplied through setMean. onBindViewHolder turns each
 * temperature into a signed difference with getDiffTemp and picks which markers to show. It then
 * sizes the chosen line with setAbsoluteTemp and colours the marker and the row with setViewColor,
 * using the item's fertility, menstruation and ovulation codes. MEAN is shared state read on every
 * bind, so setMean has to run before the rows that should use it are bound.
 */
package com.torsavo.ui.bluetooth;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavo.R;
import com.torsavo.basecontroller.BaseApplication;
import com.torsavo.basecontroller.BaseRecyclerViewAdapter;
import com.torsavo.databinding.ReportsListItemBinding;
import com.torsavo.model.ReportsModel;
import com.torsavo.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ReportsAdapter extends BaseRecyclerViewAdapter<ReportsListItemBinding, ReportsModel> {

    /**
     * The pattern needs no integer digit, so 0.35 formats as ".35". Digits and the decimal dot are
     * fixed to Locale.US, so Float.parseFloat reads the result in any default locale.
     */
    private DecimalFormat format=new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Mean temperature that each row is compared against. It stays 0 until setMean is called.
     */
    private float MEAN;

    /**
     * Starts with a null list and inflates reports_list_item for every row.
     */
    ReportsAdapter() {
        super(null, R.layout.reports_list_item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {

        // Holds the difference from MEAN, or 5.0 when the temperature contains "--.--". The
        // branches below treat 5.0 as "no reading".
        float diffTemp;
        if (!getItem(holder.getAdapterPosition()).getTemperature().contains("--.--")){
            diffTemp = getDiffTemp(getItem(holder.getAdapterPosition()).getTemperature());
        }
        else {
            diffTemp= 5.0f;
        }

        System.out.println(holder.getAdapterPosition()+"<<---Difference temp--->"+diffTemp);

        String date = getItem(holder.getAdapterPosition()).getDate();
        System.out.println("REPORT DATE-->"+date);
        String newDate=Utils.getInstance().getDMYFormattedTime(date);
        System.out.println("Converted Date--->"+newDate);
        // The dotted view shows only on cycle day "1" after trimming. Every other row hides it, so
        // a recycled view does not keep it.
        if (getItem(holder.getAdapterPosition()).getCycleDay().trim().equals("1")){
            holder.getBinding().viewDotted.post(() -> holder.getBinding().viewDotted.setVisibility(View.VISIBLE));
        }
        else {
            holder.getBinding().viewDotted.post(() -> holder.getBinding().viewDotted.setVisibility(View.GONE));
        }

        // The intercourse view uses INVISIBLE rather than GONE, so its space stays reserved and
        // the row layout does not shift between rows.
        if (getItem(holder.getAdapterPosition()).getCoitus().equals("&")){
            holder.getBinding().viewIntercourse.post(() -> holder.getBinding().viewIntercourse.setVisibility(View.VISIBLE));
        }
        else {
            holder.getBinding().viewIntercourse.post(() -> holder.getBinding().viewIntercourse.setVisibility(View.INVISIBLE));
        }

        // A positive difference means the reading is below MEAN and is drawn on the left. For
        // example, MEAN 36.56 and reading 36.40 give 0.16. An item marked "Ov" (case-insensitive)
        // shows ovCircle in place of the left line.
        if (diffTemp!=5.0f && diffTemp>0.0f){
            holder.getBinding().centerCircle.setVisibility(View.GONE);
            holder.getBinding().rlRightView.setVisibility(View.GONE);

            setViewColor(holder.getAdapterPosition(), holder.getBinding().leftCircle, holder.getBinding().clReports, holder.getBinding().tvDate);

            if (getItem(holder.getAdapterPosition()).getOvulationHighPhase().equalsIgnoreCase("Ov")){
                holder.getBinding().rlLeftView.setVisibility(View.GONE);
                holder.getBinding().ovCircle.setVisibility(View.VISIBLE);
            }
            else {
                holder.getBinding().ovCircle.setVisibility(View.GONE);
                setAbsoluteTemp(holder.getBinding().viewLeftLine, holder.getBinding().rlLeftView, holder.getBinding().leftCircle, diffTemp);
                holder.getBinding().rlLeftView.setVisibility(View.VISIBLE);
            }

        }
        else if (diffTemp!=5.0f && diffTemp<0.0f){
            holder.getBinding().centerCircle.setVisibility(View.GONE);
            holder.getBinding().rlLeftView.setVisibility(View.GONE);
            setViewColor(holder.getAdapterPosition(), holder.getBinding().rightCircle, holder.getBinding().clReports, holder.getBinding().tvDate);
            if (getItem(holder.getAdapterPosition()).getOvulationHighPhase().equalsIgnoreCase("Ov")){
                holder.getBinding().rlRightView.setVisibility(View.GONE);
                holder.getBinding().ovCircle.setVisibility(View.VISIBLE);
            }
            else {
                holder.getBinding().ovCircle.setVisibility(View.GONE);
                setAbsoluteTemp(holder.getBinding().viewRightLine, holder.getBinding().rlRightView, holder.getBinding().rightCircle, diffTemp);
                holder.getBinding().rlRightView.setVisibility(View.VISIBLE);
            }
        }
        else if (diffTemp==5.0f){
            holder.getBinding().rlLeftView.setVisibility(View.GONE);
            holder.getBinding().rlRightView.setVisibility(View.GONE);
            holder.getBinding().centerCircle.setVisibility(View.GONE);
            if (!getItem(holder.getAdapterPosition()).getOvulationHighPhase().equals("Ov")){
                holder.getBinding().ovCircle.setVisibility(View.GONE);
            }
            else {
                holder.getBinding().ovCircle.setVisibility(View.VISIBLE);
            }
            setViewColor(holder.getAdapterPosition(), holder.getBinding().centerCircle, holder.getBinding().clReports, holder.getBinding().tvDate);
        }
        else if (diffTemp==0.0){
            holder.getBinding().rlLeftView.setVisibility(View.GONE);
            holder.getBinding().rlRightView.setVisibility(View.GONE);

            setViewColor(holder.getAdapterPosition(), holder.getBinding().centerCircle, holder.getBinding().clReports, holder.getBinding().tvDate);

            if (getItem(holder.getAdapterPosition()).getOvulationHighPhase().equalsIgnoreCase("Ov")){
                holder.getBinding().centerCircle.setVisibility(View.GONE);
                holder.getBinding().ovCircle.setVisibility(View.VISIBLE);

            }
            else {
                holder.getBinding().ovCircle.setVisibility(View.GONE);
                holder.getBinding().centerCircle.setVisibility(View.VISIBLE);
            }
        }
        // Hands the item to the row's data binding only after all visibility and colour choices
        // are made.
        holder.getBinding().setData(getItem(holder.getAdapterPosition()));
    }

    /**
     * Returns MEAN minus the reading, rounded to two decimals. Commas are turned into dots first,
     * so "36,40" parses as 36.40.
     */
    private strictfp float getDiffTemp(String itemTemperature){
        float diff;
        if (itemTemperature.contains(",")){
            itemTemperature=itemTemperature.replace(",",".");
        }

        System.out.println(MEAN+"<------Parse Double---->"+Float.parseFloat(itemTemperature));

        // Formatting with ".##" and parsing back removes float noise. For example, 36.56f - 36.40f
        // is about 0.16000366, which formats as ".16" and parses to 0.16. A negative result
        // formats as "-.24", which parses to -0.24.
        String finaltemp=format.format(MEAN-Float.parseFloat(itemTemperature));
        if (finaltemp.contains(",")){
            finaltemp=finaltemp.replace(",",".");
        }

        diff = Float.parseFloat(finaltemp);
        System.out.println("Diff-->"+diff);
        String finalValue = String.valueOf(diff);
        // Splits String.valueOf(diff) at the dot and keeps at most two digits after it. "-0.24"
        // stays -0.24, and "0.5" has one digit, so it is left unchanged.
        String[] value = finalValue.split("\\.");
        // Keep at most two decimal places
        if (value[1].length() > 1) {
            String second = value[1].substring(0, 2);
            diff = Float.parseFloat(value[0]+"."+second);
        }
        return diff;
    }

    /**
     * Sets the line's width to a share of the free space in its half of the row. The share is
     * proportional to the absolute difference, and a difference of 1.0 fills the whole space.
     */
    private void setAbsoluteTemp(View view, View layout, View circle, float Temp){
        // Posted so it runs after layout, when getWidth returns measured sizes. Before layout, the
        // widths read as 0.
        view.post(() -> {
            float abs = Math.abs( Temp);
            System.out.println("ABSOLUTE TEMP--->"+abs);
            float holeWidth=layout.getWidth();
            // 20 px are held back from the layout width before the circle width is subtracted.
            int relWidth=(int) holeWidth-20;
            System.out.println("REL WIDTH--->"+relWidth);
            int cirWidth=circle.getWidth();
            System.out.println("CIR WIDTH--->"+cirWidth);
            relWidth=relWidth-cirWidth;
            int percentage = (int) (abs * 100);
            // Example: a 320 px layout gives 300, and subtracting a 40 px circle leaves 260. A
            // difference of 0.357 truncates to percentage 35, which gives a width of 91 px.
            float finalValue = (relWidth / 100.0F) * (percentage);
            System.out.println("FINAL LINE WIDTH---->"+finalValue);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.width = (int) finalValue;
            // The height is reset to the dp2 dimension on every call, so only the width varies
            // with the difference.
            params.height = (int) BaseApplication.getGlobalContext().getResources().getDimension(R.dimen.dp2);
            view.setLayoutParams(params);
        });
    }

    public void setMean(float mean) {
        String strMean = String.valueOf(mean);
        // The mean is cut to five characters, not rounded: 36.5678 becomes 36.56. Shorter strings
        // such as "36.5" are taken as they are.
        if (strMean.length() >= 5) {
            strMean = strMean.substring(0, 5);
            System.out.println("String mean-->"+strMean);
        }
        // getDiffTemp compares each reading with this value. Rows already bound keep their old
        // positions until they are bound again.
        MEAN = Float.parseFloat(strMean);
        System.out.println("ReportsAdapter.setMean formatted-->"+MEAN);
    }

    /**
     * Chooses the circle drawable from the fertility code and the row background from the
     * menstruation and ovulation codes. "Ov" sets the ovulation colour, except in the "G" and "*"
     * cases, where "M" takes priority. Any code outside the six cases changes nothing, so a
     * recycled row keeps its previous colours.
     */
    private void setViewColor(int position, View circle, View layout, TextView date) {
        switch (getItem(position).getFertility()) {
            case "R":
                circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(),R.drawable.bg_red_circle ));
                if (getItem(position).getOvulationHighPhase().equals("Ov")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation));
                } else {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundFertile));
                }
                break;

            // For "G", "M" gives a green circle on the menstruation background. Otherwise the
            // circle is light green on the ovulation or infertile background.
            case "G":
                if (getItem(position).getMenstruation().equals("M")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorMenstruation));
                    circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(), R.drawable.bg_green_circle));
                } else {
                    layout.setBackgroundColor(getItem(position).getOvulationHighPhase().equals("Ov") ?
                            ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation) :
                            ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundInFertile));
                    circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(), R.drawable.bg_light_green));
                }
                break;

            case "Y":
                circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(),R.drawable.bg_yellow_circle ));

                if (getItem(position).getOvulationHighPhase().equals("Ov")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation));
                } else {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundLearningPhase));
                }
                break;

            case "*":
                circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(),R.drawable.bg_green_circle ));

                if (getItem(position).getMenstruation().equals("M")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorMenstruation));
                } else if (getItem(position).getOvulationHighPhase().equals("Ov")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation));
                } else {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundInFertile));
                }
                break;

            // The switch is case-sensitive, so "s" and "S" are separate cases. They differ only in
            // the circle drawable, light green versus blue.
            case "s":
                circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(),R.drawable.bg_light_green ));

                if (getItem(position).getOvulationHighPhase().equals("Ov")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation));
                }
                else {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundInFertile));
                }
                break;

            case "S":
                circle.setBackground(ContextCompat.getDrawable(BaseApplication.getGlobalContext(),R.drawable.bg_blue_circle ));
                if (getItem(position).getOvulationHighPhase().equals("Ov")) {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorOvulation));
                }
                else {
                    layout.setBackgroundColor(ContextCompat.getColor(BaseApplication.getGlobalContext(), R.color.colorBackgroundInFertile));
                }
                break;
        }
    }
}
