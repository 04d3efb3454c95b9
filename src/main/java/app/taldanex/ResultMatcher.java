package app.taldanex;

import app.main.BitGrid;

public final class ResultMatcher extends BaseMatcher implements Matchable
{
    public final void accept(final int code, final Object data) 
    {
        if(code == this.codes[1]) { 
            DialogManager.instance.hide(); 
            this.cache = null; 
        }
        if(code == this.codes[6] ) {
            // In these modes only the first input is taken, otherwise every input is checked
            if((Session.mode == this.codes[0] && this.items.length == this.codes[1]) 
                || (Session.mode == this.codes[2] && this.items.length == this.codes[1]) ) {
                // Null or empty first input shows the message and leaves items unsent.
                if(this.form.first.run() != null && !this.form.first.run().equals("")) {
                    this.items[this.codes[3]].run(this.form.first.run());
                    ResultSink.get().run(this.items);
                    DialogManager.instance.hide();
                } else {
                    BitGrid.run(Messages.emptyInput);
                }
            } else {
                // Any null or empty item from index codes[3] onward aborts with the message, so
                // the sink never gets a partly filled set and the dialog stays open.
                for(int i = this.codes[3]; i < this.items.length; ++i) {
                    if(this.items[i].run() == null || this.items[i].run().equals("")) {
                        BitGrid.run(Messages.emptyInput); return;
                    }
                }
                ResultSink.get().run(this.items); 
                DialogManager.instance.hide();
            }
        }
    }


}
