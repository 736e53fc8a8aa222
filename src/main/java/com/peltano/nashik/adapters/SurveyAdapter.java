/*
 * Shows a list of survey questions in a RecyclerView, each either a multiple-choice question built
 * from comma-separated option texts and ids, or a rating on a seek bar, with an optional free-text
 * suggestion. Answers are written straight into the SurveyQuestions objects: checkbox and radio
 * listeners store the chosen ids, the seek bar stores its rating when a drag ends, and a text
 * watcher stores the suggestion. The holder, the adapter and the filter share the list field. The
 * filter can swap that field for a narrowed list while fullList keeps every question. getList
 * hands back whichever list is current, with its answers.
 */
package com.peltano.nashik.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.SurveyQuestions;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<SurveyAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<SurveyQuestions> list;
    private List<SurveyQuestions> fullList;
    private OnItemClickListener listener;
    private SharedPreferences preferences;
    /**
     * The user fields are read from shared preferences in the constructor and are an empty string
     * when a key is missing. userId and custCode are copied into each item at bind time.
     */
    private String userId="", userName="", userMobile="", userEmail="", strFcmId="", custCode="";

    public interface OnItemClickListener {
    }

    public SurveyAdapter(Context context, List<SurveyQuestions> list, OnItemClickListener listener, String custCode) {
        this.context = context;
        // Both fields start as the same list, so answers written through either one land in the
        // same objects. fullList keeps the full set while list may be narrowed by the filter.
        this.list = list;
        this.fullList = list;
        this.listener = listener;
        this.custCode = custCode;
        getPreferenceValues();
    }

    /**
     * Reads the user fields from the private "preferences" file. It runs once, from the
     * constructor, so later changes to those preferences do not reach this adapter.
     */
    private void getPreferenceValues(){
        preferences = context.getSharedPreferences( "preferences", Context.MODE_PRIVATE );
        userId = preferences.getString("user_id","");
        userName= preferences.getString("user_name","");
        userMobile = preferences.getString("user_mobile","");
        userEmail = preferences.getString("user_email","");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_survey_question,parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SurveyQuestions obj   = list.get(position);
        // Every bound item is stamped with the current user id and the customer code the
        // constructor received before display.
        list.get(position).setFldCustId(userId);
        list.get(position).setCustCode(custCode);
        // Only CR-LF pairs are removed from the question text; a lone newline stays.
        holder.txtQuestion.setText(obj.getFldSurveyQuestion().replaceAll("(\\r\\n)",""));
        // Any type other than "MCQ", compared ignoring case, is shown as a rating.
        if(obj.getFldQuestionType().equalsIgnoreCase("MCQ")){
            holder.linearMCQ.setVisibility(View.VISIBLE);
            holder.linearRating.setVisibility(View.GONE);
            // Holders are reused, so both checkbox columns and the radio group are emptied before
            // new options are built. clearCheck runs before the buttons are removed. It fires the
            // old radio listener with isChecked false, which writes nothing, so the stored answer
            // survives.
            holder.linearMCQ1.removeAllViews();
            holder.linearMCQ2.removeAllViews();
            holder.radioGroupOptions.clearCheck();
            holder.radioGroupOptions.removeAllViews();
            // "Single", ignoring case, gives radio buttons that hold one answer; any other value
            // gives checkboxes that allow several.
            if(obj.getFldAnsRequired().equalsIgnoreCase("Single"))
                generateRadioButtons(holder,obj,position);
            else
                generateCheckBox(holder,obj,position);

        }
        else{
            holder.linearMCQ.setVisibility(View.GONE);
            holder.linearRating.setVisibility(View.VISIBLE);
            // A stored rating restores the seek bar and places the number label over the thumb,
            // using the same arithmetic as onProgressChanged. Example: a width of 600, a thumb
            // offset of 20 and a max of 5 at progress 3 give (600 - 40) * 3 / 5 = 336, so the
            // label sits at the bar's x plus 336 + 10. A non-numeric rating throws
            // NumberFormatException here.
            if (obj.getFldRating()!=null && !obj.getFldRating().equalsIgnoreCase("")){
                int progress = Integer.parseInt(obj.getFldRating());
                holder.seekRating.setProgress(progress);
                int offset = holder.seekRating.getThumbOffset() * 2 ;
                int leftOffset = (holder.seekRating.getWidth() - offset) * progress / holder.seekRating.getMax();
                holder.txtRatings.setText(""+progress);
                holder.txtRatings.setX(holder.seekRating.getX() + leftOffset + holder.seekRating.getThumbOffset()/2);
            } else {
                // With no rating the bar shows 0. setProgress may trigger onProgressChanged, which
                // recolours the bar, but nothing is written to the item until a drag ends.
                holder.seekRating.setProgress(0);
            }
        }

        // Only "No", ignoring case, hides the suggestion box. When the box is shown, setText fires
        // afterTextChanged, which writes the same text back to the item at this holder's position.
        if(obj.getFldIsSuggestion().equalsIgnoreCase("No")){
            holder.etSuggestion.setVisibility(View.GONE);
        }else{
            holder.etSuggestion.setVisibility(View.VISIBLE);
            if (obj.getFldSuggestion()!=null)
                holder.etSuggestion.setText(obj.getFldSuggestion());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which may be filtered; a null list gives 0.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Each pass starts again from the full set in fullList, so a new query never
                // searches inside an earlier result. An empty query restores everything.
                String charString = constraint.toString();
                List<SurveyQuestions> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<SurveyQuestions> filtered = new ArrayList<>();
                    for (SurveyQuestions row : fullList) {
                        // Matching is a case-insensitive substring test on the question text only.
                        if (row.getFldSurveyQuestion().toLowerCase().contains(charString.toLowerCase())) {
                            filtered.add(row);
                        }
                    }
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list stored here is either fullList itself or a new ArrayList built
                // above.
                list = (ArrayList<SurveyQuestions>) results.values;
                // The whole list is redrawn because positions change after filtering.
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Listens to its own seek bar and suggestion box. Each callback finds its item through
     * getAdapterPosition, so writes follow the holder to whatever item it is bound to at that
     * moment.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextWatcher {
        private TextView txtQuestion, etSuggestion, txtRatings;
        private SeekBar seekRating;
        private LinearLayout linearMCQ1,linearMCQ2,linearMCQ,linearRating;
        private RadioGroup radioGroupOptions;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtRatings = itemView.findViewById(R.id.txtRatings);
            seekRating = itemView.findViewById(R.id.seekRating);
            etSuggestion = itemView.findViewById(R.id.etSuggestion);
            linearMCQ1 = itemView.findViewById(R.id.linearMCQ1);
            linearMCQ = itemView.findViewById(R.id.linearMCQ);
            linearMCQ2 = itemView.findViewById(R.id.linearMCQ2);
            linearRating = itemView.findViewById(R.id.linearRating);
            radioGroupOptions = itemView.findViewById(R.id.radioGroupOptions);

            // The thumb starts red, the colour of the lowest band in onProgressChanged.
            seekRating.getThumb().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            seekRating.setOnSeekBarChangeListener(this);
            etSuggestion.addTextChangedListener(this);

        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress picks a colour band for the label, track and thumb: 0–1 red, 2–3 blue, 4–5
            // green. A value of 6 or more matches no band and keeps the previous colours. Each
            // band ends by hiding the thumb drawable.
            if (progress == 0) {
                seekBar.getThumb().setVisible(true, false);
            }
            if (progress >= 0 && progress < 2) {
                txtRatings.setTextColor(context.getResources().getColor(R.color.red));
                seekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);
                seekBar.getThumb().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setVisible(false, false);

            } else if (progress >= 2 && progress < 4) {
                txtRatings.setTextColor(context.getResources().getColor(R.color.blue));
                seekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
                seekBar.getThumb().setColorFilter(context.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setVisible(false, false);
            } else if (progress >= 4 && progress < 6) {
                txtRatings.setTextColor(context.getResources().getColor(R.color.green));
                seekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
                seekBar.getThumb().setColorFilter(context.getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                seekBar.getThumb().setVisible(false, false);
            }

            // Places the label over the thumb. The usable width is the bar width minus two thumb
            // offsets, scaled by progress/max with integer division, then shifted by half a thumb
            // offset.
            int offset = seekBar.getThumbOffset() * 2 ;
            int leftOffset = (seekBar.getWidth() - offset) * progress / seekBar.getMax();
            txtRatings.setText(""+progress);
            txtRatings.setX(seekBar.getX() + leftOffset + seekBar.getThumbOffset()/2);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The rating is saved only when the touch ends, not on every step, and it is stored as
            // a decimal string.
            list.get(getAdapterPosition()).setFldRating(String.valueOf(seekBar.getProgress()));
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Skipped while the holder has no position, so no item is looked up with index -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                list.get(getAdapterPosition()).setFldSuggestion(editable.toString());
        }
    }

    /**
     * Builds one checkbox per option and alternates them between two columns. Options and ids are
     * paired by index after splitting on commas. A non-numeric id, or fewer ids than options,
     * throws; the catch prints it, and no options after that point are added.
     */
    private void generateCheckBox(MyViewHolder holder, SurveyQuestions obj, final int pos) {
        try{
            final String[] strArray = obj.getFldAnsOptions().split(",");
            final String[] strArrayId = obj.getFldAnsId().split(",");
            for (int i = 0; i < strArray.length; i++) {
                TableRow tbrow = new TableRow(context);
                tbrow.setId(i);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tbrow.setLayoutParams(params);

                CheckBox chkView = new CheckBox(context);
                // The checked state is restored before the listener is attached, so restoring does
                // not write an answer. The match is by whole id within the stored answer string.
                if (hasAnswerId(obj.getGivenAns(), strArrayId[i])) {
                    chkView.setChecked(true);
                } else {
                    chkView.setChecked(false);
                }
                chkView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The answer is kept as comma-separated ids. Example: "3,7" with 7
                        // unchecked gives "3"; unchecking 3 instead leaves "7". Only whole ids
                        // are removed.
                        String strAns = list.get(pos).getGivenAns();
                        if (strAns == null || strAns.equalsIgnoreCase("")) {
                            strAns = (isChecked) ? String.valueOf(buttonView.getId()) : "";
                        } else {
                            if (isChecked) {
                                strAns = strAns + "," + buttonView.getId();
                            } else {
                                strAns = removeAnswerId(strAns, String.valueOf(buttonView.getId()));
                            }
                        }
                        // Strips a trailing comma so the stored string ends with an id.
                        if (!strAns.isEmpty() && strAns.charAt(strAns.length() - 1) == ',')
                            strAns = Utils.removeLastCharacter(strAns);
                        list.get(pos).setGivenAns(strAns);
                    }
                });
                // The view id is the answer id, which the listener reads back through getId and
                // stores.
                chkView.setId(Integer.parseInt(strArrayId[i]));
                chkView.setText(strArray[i]);
                tbrow.addView(chkView);
                // Alternate rows between the two columns.
                if (i % 2 == 0) {
                    holder.linearMCQ1.addView(tbrow);
                } else {
                    holder.linearMCQ2.addView(tbrow);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds one radio button per option inside the radio group, which keeps at most one checked.
     * Options and ids are paired, and bad ids handled, the same way as in generateCheckBox.
     */
    private void generateRadioButtons(final MyViewHolder holder, SurveyQuestions obj, final int pos) {
        try {
            String[] strArray = obj.getFldAnsOptions().split(",");
            String[] strArrayId = obj.getFldAnsId().split(",");
            for (int i = 0; i < strArray.length; i++) {
                TableRow tbrow = new TableRow(context);
                tbrow.setId(i);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tbrow.setLayoutParams(params);

                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(strArray[i]);
                radioButton.setId(Integer.parseInt(strArrayId[i]));
                // The checked state is set before the listener is attached, so restoring it writes
                // nothing.
                if (hasAnswerId(obj.getGivenAns(), strArrayId[i]))
                    radioButton.setChecked(true);
                else
                    radioButton.setChecked(false);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the newly checked button writes. The group unchecks the old button,
                        // whose false callback is ignored, so the answer becomes the single new
                        // id.
                        if (isChecked) {
                            String strAns = String.valueOf(buttonView.getId());
                            list.get(pos).setGivenAns(strAns);
                        }
                    }
                });

                holder.radioGroupOptions.addView(radioButton);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares whole comma-separated tokens after trimming both sides. Example: answer "3,17" with
     * id "7" gives false, while "3, 7" with id "7" gives true. A null answer means nothing is
     * selected.
     */
    private boolean hasAnswerId(String answer, String id) {
        if (answer == null) return false;
        for (String s : answer.split(",")) {
            if (s.trim().equals(id.trim())) return true;
        }
        return false;
    }

    /**
     * Rebuilds the answer without the tokens whose trimmed text equals id, keeping the other
     * tokens as they were and joining them with single commas. Example: "3, 7,9" without "7" gives
     * "3,9"; an empty answer gives an empty string.
     */
    private String removeAnswerId(String answer, String id) {
        StringBuilder sb = new StringBuilder();
        for (String s : answer.split(",")) {
            if (!s.trim().equals(id)) {
                if (sb.length() > 0) sb.append(",");
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the current list, which after filtering holds only the matching questions. Those are
     * the same answered objects held in fullList.
     */
    public List<SurveyQuestions> getList() {
        return list;
    }
}
