/*
 * Shows survey questions in a RecyclerView, one row per question, drawing either answer options or
 * a rating seek bar from each question's fields, and lets the rows be narrowed by a text filter.
 * Binding stamps the user id from shared preferences and the customer code onto each question. It
 * then builds radio buttons for single-answer questions, checkboxes in two columns for the rest,
 * or sets the rating bar. The chosen answer ids, suggestion text and rating live in the question
 * objects themselves, and the checkbox, radio and text callbacks write straight back into them by
 * position. getList hands that same list back so a caller can read what was answered.
 */
package com.peltano.nashik.adapters;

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

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.SurveyQuestions;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ViewSurveyAdapter extends RecyclerView.Adapter<ViewSurveyAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently shown; the filter swaps this reference, and binding, every callback and
     * getList index into whatever list it holds at that moment.
     */
    private List<SurveyQuestions> list;
    /**
     * Starts as the very list object passed to the constructor and is never reassigned, so
     * filtering always reads from it.
     */
    private List<SurveyQuestions> fullList;
    private OnItemClickListener listener;
    private SharedPreferences preferences;
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "", custCode = "";

    public interface OnItemClickListener {
    }

    public ViewSurveyAdapter(Context context, List<SurveyQuestions> list, OnItemClickListener listener, String custCode) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
        this.custCode = custCode;
        // Has to run after context is assigned, since it opens shared preferences through it; the
        // values are read once here and not refreshed later.
        getPreferenceValues();
    }

    /**
     * Reads four user fields from the private "preferences" file; of these, only userId is applied
     * to the questions in this class, during binding.
     */
    private void getPreferenceValues() {
        // Keys that are missing come back as "", so the user fields are
        // never null.
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_survey_question, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int pos) {
        final SurveyQuestions model = list.get(pos);
        // Every bound question is stamped with the user id and customer code, so a question that
        // never scrolls into view never receives them.
        list.get(pos).setFldCustId(userId);
        list.get(pos).setCustCode(custCode);

        // The pattern matches only the two-character pair carriage return plus newline, so "Rate
        // us\r\nplease" becomes "Rate usplease" while a lone newline stays.
        holder.txtQuestion.setText(model.getFldSurveyQuestion().replaceAll("(\\r\\n)", ""));
        if (model.getFldQuestionType().equalsIgnoreCase("MCQ")) {
            holder.linearMCQ.setVisibility(View.VISIBLE);
            holder.linearRating.setVisibility(View.GONE);
            // Holders are recycled, so option views left by a previous question must be cleared
            // first or new options would pile up on the old ones.
            holder.linearMCQ1.removeAllViews();
            holder.linearMCQ2.removeAllViews();
            holder.radioGroupOptions.removeAllViews();
            // Only "Single" (any case) yields radio buttons; any other value, including an empty
            // one, yields checkboxes.
            if (model.getFldAnsRequired().equalsIgnoreCase("Single")) {
                generateRadioButtons(holder, model, pos);
            } else {
                generateCheckBox(holder, model, pos);
            }
        } else {
            holder.linearMCQ.setVisibility(View.GONE);
            holder.linearRating.setVisibility(View.VISIBLE);

            if (model.getFldRating() != null && !model.getFldRating().equalsIgnoreCase("")) {
                int rating = Integer.parseInt(model.getFldRating());
                // The loop ends with progress equal to rating; each setProgress call can fire
                // onProgressChanged, which recolors the bar and moves the label. A non-numeric
                // rating throws here uncaught.
                for (int i = 0; i <= rating; i++) {
                    holder.seekRating.setProgress(i);
                }

                // position the rating label above the seek bar thumb
                int thumpOffsetPos = ((holder.seekRating.getWidth() - 2 * holder.seekRating.getThumbOffset()) * rating)
                        / holder.seekRating.getMax();
                // With width 500, thumb offset 20, max 5 and rating 3, the offset is (500 - 40) *
                // 3 / 5 = 276 in integer math, so the label sits at the bar's x plus 276 + 10.
                holder.txtRatings.setText("" + rating);
                holder.txtRatings
                        .setX(holder.seekRating.getX() + thumpOffsetPos + holder.seekRating.getThumbOffset() / 2);
            }
        }
        // A suggestion value of "No" hides the suggestion box; any other value fills the
        // suggestion text only when one is stored, leaving the recycled text otherwise.
        if (model.getFldIsSuggestion().equalsIgnoreCase("No")) {
            holder.etSuggestion.setVisibility(View.GONE);
        } else {
            if (model.getFldSuggestion() != null) {
                holder.txtSuggestion.setText(model.getFldSuggestion());
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // The field fullList keeps the full list from the constructor, so each query
                // starts again from every question. An empty query restores that full list.
                List<SurveyQuestions> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<SurveyQuestions> filteredList = new ArrayList<>();
                    for (SurveyQuestions row : result) {
                        // Case-insensitive substring match on the question text only, so "price"
                        // matches "Rate the PRICE"; the kept rows go into a new list and fullList
                        // is not changed.
                        if (row.getFldSurveyQuestion().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws every row; later binds and callbacks then
                // index into this filtered list.
                list = (ArrayList<SurveyQuestions>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Each holder registers itself as its seek bar and text listener once, and those callbacks
     * look up their question by getAdapterPosition at event time, not by the bound position.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextWatcher {
        private TextView txtQuestion, txtSuggestion, txtRatings;
        private LinearLayout linearRating, linearMCQ, linearMCQ1, linearMCQ2;
        private RadioGroup radioGroupOptions;
        private TextView etSuggestion;
        private SeekBar seekRating;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtRatings = itemView.findViewById(R.id.txtRatings);
            seekRating = itemView.findViewById(R.id.seekRating);
            etSuggestion = itemView.findViewById(R.id.etSuggestion);
            txtSuggestion = itemView.findViewById(R.id.txtSuggestion);
            linearMCQ1 = itemView.findViewById(R.id.linearMCQ1);
            linearMCQ = itemView.findViewById(R.id.linearMCQ);
            linearMCQ2 = itemView.findViewById(R.id.linearMCQ2);
            linearRating = itemView.findViewById(R.id.linearRating);
            radioGroupOptions = itemView.findViewById(R.id.radioGroupOptions);

            // Thumb starts red so it matches the lowest colour band before any progress is set.
            seekRating.getThumb().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);

            etSuggestion.setVisibility(View.GONE);
            seekRating.setOnSeekBarChangeListener(this);
            etSuggestion.addTextChangedListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (progress == 0) {
                seekBar.getThumb().setVisible(true, false);
            }
            // Colour bands by progress: 0–1 red, 2–3 blue, 4–5 green; a progress of 6 or more
            // keeps whatever colour was last applied.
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
            // Same label placement as in binding, using the live progress in place of the stored
            // rating.
            int thumpOffsetPos = ((seekBar.getWidth() - 2 * seekBar.getThumbOffset()) * progress) / seekBar.getMax();
            txtRatings.setText("" + progress);
            txtRatings.setX(seekBar.getX() + thumpOffsetPos + seekBar.getThumbOffset() / 2);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            try {
                // Both touch callbacks reload the stored rating and reset the bar to it, and no
                // callback here writes progress into the question, so a drag ends back at the
                // saved value.
                int rating = Integer.parseInt(list.get(getAdapterPosition()).getFldRating());

                int thumpOffsetPos = (seekBar.getWidth() - (2 * seekBar.getThumbOffset())) * rating / seekBar.getMax();
                txtRatings.setText("" + rating);
                txtRatings.setX(seekBar.getX() + thumpOffsetPos + seekBar.getThumbOffset() / 2);
                seekBar.setProgress(rating);
            } catch (Exception e) {
                // A missing or non-numeric rating, or a position of -1 when the row is detached,
                // lands here and leaves the bar untouched.
                e.printStackTrace();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            try {
                int rating = Integer.parseInt(list.get(getAdapterPosition()).getFldRating());

                int thumpOffsetPos = (seekBar.getWidth() - (2 * seekBar.getThumbOffset())) * rating / seekBar.getMax();
                txtRatings.setText("" + rating);
                txtRatings.setX(seekBar.getX() + thumpOffsetPos + seekBar.getThumbOffset() / 2);
                seekBar.setProgress(rating);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each keystroke stores the full suggestion text on the question at the holder's
            // current position.
            list.get(getAdapterPosition()).setFldSuggestion(s.toString());
        }
    }

    /**
     * Option labels and answer ids are parallel comma-separated lists matched by index; a shorter
     * id list or an id that is not an integer stops building the remaining boxes, and the error is
     * only printed.
     */
    private void generateCheckBox(MyViewHolder holder, SurveyQuestions model, final int pos) {
        try {
            String[] arrOptions = model.getFldAnsOptions().split(",");
            String[] arrAnswerId = model.getFldAnsId().split(",");

            for (int i = 0; i < arrOptions.length; i++) {
                TableRow tableRow = new TableRow(context);
                tableRow.setId(i);
                tableRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                CheckBox chkAnswer = new CheckBox(context);
                // A box is checked when its id is one of the comma-separated ids in givenAns.
                if (containsId(model.getGivenAns(), arrAnswerId[i])) {
                    chkAnswer.setChecked(true);
                } else {
                    chkAnswer.setChecked(false);
                }
                chkAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Example: given answer "3,7"; checking 9 gives "3,7,9"; unchecking 9
                        // finds no "9," so it removes "9", leaving "7," and the trailing comma is
                        // trimmed below to "7".
                        String answerId = list.get(pos).getGivenAns();
                        if (answerId == null || answerId.equalsIgnoreCase("")) {
                            if (b)
                                answerId = String.valueOf(compoundButton.getId());
                            else
                                answerId = "";
                        } else {
                            if (b) {
                                answerId += "," + compoundButton.getId();
                            } else {
                                if (answerId.contains(compoundButton.getId() + ",")) {
                                    answerId = answerId.replace(compoundButton.getId() + ",", "");
                                } else {
                                    answerId = answerId.replace(String.valueOf(compoundButton.getId()), "");
                                }
                            }

                        }

                        // Removing the last id can leave a trailing comma, which would otherwise
                        // break the comma-separated format that containsId reads.
                        char lastChar = answerId.charAt(answerId.length() - 1);
                        if (lastChar == ',') {
                            answerId = Utils.removeLastCharacter(answerId);
                        }

                        list.get(pos).setGivenAns(answerId);
                    }
                });
                // The view id is the answer id, which is what the listener above records, so ids
                // must parse as integers.
                chkAnswer.setId(Integer.parseInt(arrAnswerId[i]));
                chkAnswer.setText(arrOptions[i]);
                chkAnswer.setClickable(false);

                tableRow.addView(chkAnswer);


                // Even-indexed options go to linearMCQ2 and odd ones to linearMCQ1, so option 0
                // heads the second container and the options alternate between the two columns.
                if (i % 2 == 0) {
                    holder.linearMCQ2.addView(tableRow);
                } else {
                    holder.linearMCQ1.addView(tableRow);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the checkbox builder this has no try block, so mismatched lists or a non-integer id
     * throw out of onBindViewHolder.
     */
    private void generateRadioButtons(MyViewHolder holder, SurveyQuestions model, final int pos) {
        String[] arrOptions = model.getFldAnsOptions().split(",");
        String[] arrAnswerId = model.getFldAnsId().split(",");

        for (int i = 0; i < arrOptions.length; i++) {
            TableRow tableRow = new TableRow(context);
            tableRow.setId(i);
            tableRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RadioButton rdoOption = new RadioButton(context);
            rdoOption.setText(arrOptions[i]);
            rdoOption.setId(Integer.parseInt(arrAnswerId[i]));
            rdoOption.setClickable(false);

            // As with checkboxes, the saved state is applied before the listener exists so it is
            // not written back.
            if (containsId(model.getGivenAns(), arrAnswerId[i])) {
                rdoOption.setChecked(true);
            } else {
                rdoOption.setChecked(false);
            }

            rdoOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button writes, and it replaces the whole answer with
                    // its single id; the unchecked sibling's event is ignored.
                    if (isChecked) {
                        String answerId = String.valueOf(buttonView.getId());
                        list.get(pos).setGivenAns(answerId);
                    }
                }
            });
            // Buttons go straight into the RadioGroup so that the group unchecks the others
            // whenever one becomes checked.
            holder.radioGroupOptions.addView(rdoOption);
        }
    }

    /**
     * Splits the stored answer on commas and compares trimmed pieces, so "12, 15" contains "15"
     * but not "1"; a null answer contains nothing.
     */
    private boolean containsId(String givenAns, String id) {
        if (givenAns == null) {
            return false;
        }
        for (String s : givenAns.split(",")) {
            if (s.trim().equals(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current, possibly filtered, list carrying the answers, suggestions, user id and
     * customer code written during binding and by the callbacks.
     */
    public List<SurveyQuestions> getList() {
        return list;
    }
}
