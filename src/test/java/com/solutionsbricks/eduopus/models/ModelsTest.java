/*
 * Checks the app's models under Robolectric. Each listed TitledModel subclass is built by its
 * CREATOR from a hand-written parcel, sent through a marshalled Intent extra, and read back, and
 * it must keep its id and title. A second test checks values that other models derive when they
 * are constructed.
 */
package com.solutionsbricks.eduopus.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.solutionsbricks.eduopus.app.StudentAttendancePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.models.CodedLabel;
import app.models.ContactModel;
import app.models.FileAttachment;
import app.models.TitledEntry;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    @Test
    public void everyModelSurvivesAnIntentExtra() throws Exception {
        List<Class<? extends TitledModel>> models = List.of(AlbumsModel.class, AssignmentsModel.class,
                AttendanceStatModel.class, CalenderModel.class, ClassesModel.class, ClassesSchModel.class,
                ConferenceModel.class, ConferenceUserModel.class, DashLeadModel.class, EventsModel.class,
                ExamMarkModel.class, ExamSubjectModel.class, ExamsModel.class, GradesModel.class,
                HomeworkModel.class, MaterialModel.class, NewsBoardModel.class, OnlineExamsModel.class,
                SectionsModel.class, StaffAttendanceStatModel.class, StaticPagesModel.class,
                SubjectsModel.class, TransportModel.class);
        for (Class<? extends TitledModel> model : models) {
            Parcel parcel = Parcel.obtain();
            // Only an int and then a string are written, so each CREATOR must read the id before
            // the title.
            parcel.writeInt(7);
            parcel.writeString(model.getSimpleName());
            // Rewinds the parcel so the CREATOR starts reading at the first value written.
            parcel.setDataPosition(0);
            // CREATOR is a static field, so it is reached by reflection. getField finds only a
            // public field and throws NoSuchFieldException when there is none.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) model.getField("CREATOR").get(null);
            Intent intent = new Intent().putExtra("model", (Parcelable) creator.createFromParcel(parcel));
            Parcel marshalled = Parcel.obtain();
            // The whole Intent is written and then rebuilt with Intent.CREATOR, so the extra goes
            // through the model's own parcel writing and not only an in-memory Bundle.
            intent.writeToParcel(marshalled, 0);
            marshalled.setDataPosition(0);
            TitledModel back = Intent.CREATOR.createFromParcel(marshalled).getParcelableExtra("model", model);
            assertEquals(7, back.id);
            assertEquals(model.getSimpleName(), back.title);
        }
    }

    @Test
    public void modelRules() {
        ContactModel contact = new ContactModel(" Tom &amp; Jerry ", "<b>Class</b> 3", 1);
        assertEquals("Tom & Jerry", contact.primaryText);
        assertEquals("Class 3", contact.secondaryText);

        // The extension comes from the last argument, after its dot if it has one: x.pdf gives
        // .pdf and txt gives .txt, while an empty one leaves no file name.
        assertEquals("Notes-Week1.pdf", new FileAttachment(1, "Notes", "Week1", "", "", "x.pdf").fileName);
        assertEquals("Notes-Week1.txt", new FileAttachment(1, "Notes", "Week1", "", "", "txt").fileName);
        assertNull(new FileAttachment(1, "Notes", "Week1", "", "", "").fileName);

        assertEquals("Math - Algebra", new TitledEntry(1, "t", "d", "Math", "", 1, "Algebra").displayTitle);

        // CodedLabel looks its second argument up in this static map when it is built, so the
        // entry must be put first; code 2 has no entry and gives null.
        StudentAttendancePage.statusLabels.put("1", "Present");
        assertEquals("Present", new CodedLabel("k", "1", "").label);
        assertNull(new CodedLabel("k", "2", "").label);
    }
}
