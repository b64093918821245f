/*
 * Walks a logged-in guest through booking with Robolectric. Picking a range on the details
 * calendar opens a sheet, and its submit starts checkout. Checkout's next starts the receipt, and
 * the receipt's finalize creates an order in the test backend and opens the payment link for a
 * result. Along the way the tests check prices built from per-day and base prices, how fixed and
 * percent coupons apply and carry over a date change, that an inquiry residence sends an inquiry
 * instead of an order, and what the stored order holds. Each screen is opened from the intent the
 * previous one started, so the steps must run in the order shown.
 */
package app.hdb.jakojast.guest

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.hdb.jakojast.R
import app.hdb.jakojast.activities.FinalReceiptActivity
import app.hdb.jakojast.activities.ReceiptActivity
import app.hdb.jakojast.calendarview.PersianCalendar
import app.hdb.jakojast.dayKey
import app.hdb.jakojast.drawn
import app.hdb.jakojast.layOut
import app.hdb.jakojast.open
import app.hdb.jakojast.pickDays
import app.hdb.jakojast.texts
import ir.talrolor.ostaadapp.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.GregorianCalendar

class BookingTest : GuestTestBase() {

    /**
     * Reads a view's text by id, with one overload for activities and one for dialogs such as the
     * booking sheet.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()

    /**
     * Turns the coupon switch on, enters the code and presses check. The field's earlier error is
     * cleared so that a following wait for a non-null error is met only by this check's result.
     */
    private fun checkCoupon(a: Activity, code: String) {
        a.findViewById<SwitchCompat>(R.id.active_coupon).isChecked = true
        a.findViewById<EditText>(R.id.coupon_code).setText(code)
        a.findViewById<EditText>(R.id.coupon_code).error = null
        a.findViewById<View>(R.id.checkCoupon).performClick()
    }

    /**
     * Opens the date picker from checkout, picks the new day offsets and accepts. The latest
     * dialog is read right after the click, so it is the picker that the click opened.
     */
    private fun changeDates(c: Activity, from: Int, to: Int) {
        c.findViewById<View>(R.id.edit_date).performClick()
        val picker = ShadowDialog.getLatestDialog()
        pickDays(picker.window!!.decorView, from, to)
        picker.findViewById<View>(R.id.btn_Accept).performClick()
    }

    /** The details calendar and sheet, as the guest picks a range, for a residence that books instantly or by inquiry. */
    private fun sheetFor(id: Int, from: Int, to: Int): Pair<Activity, Dialog> {
        val a = openDetails(id)
        pickDays(a.binding.calendar, from, to)
        // The sheet is taken as the latest dialog, so the caller must pick a bookable range. Over
        // an unavailable night no new dialog opens, and this would return an older one.
        return a to ShadowDialog.getLatestDialog()
    }

    @Test
    fun instantBookingGoesFromTheCalendarThroughCheckoutAndReceiptToThePaymentLink() {
        logIn(2)
        val a = openDetails(101)
        pickDays(a.binding.calendar, 2, 4) // over the unavailable night +3
        // A range across an unavailable night only shows this toast and opens no sheet, so the
        // next pick starts fresh.
        assertEquals("روزهایی که با رنگ خاکستری مشخص شده اند امکان رزرو ندارند. لطفا تاریخ رزرو را تغییر دهید.", ShadowToast.getTextOfLatestToast())
        pickDays(a.binding.calendar, 5, 7) // two nights at their own day price
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("2 شب", text(sheet, R.id.nights))
        // Two nights at their own day price of 1,800,000 each give 3,600,000, shown with money
        // dividers.
        assertEquals(Utilities.addMoneyDivider(3600000), text(sheet, R.id.total_price))
        assertEquals("رزرو آنی", text(sheet, R.id.submit))
        // One plus raises the guest count from 1 to 2, which checkout reads back below.
        sheet.findViewById<View>(R.id.plus).performClick()
        sheet.findViewById<View>(R.id.submit).performClick()

        val c = open(shadowOf(a).nextStartedActivity)
        assertEquals("2", text(c, R.id.count_num))
        c.findViewById<View>(R.id.edit_count).performClick()
        // Checkout's own plus takes the count to the 3 guests that the order records.
        c.findViewById<View>(R.id.plus).performClick()
        assertEquals("3 نفر", text(c, R.id.count))
        c.findViewById<View>(R.id.edit_info).performClick()
        val info = ShadowDialog.getLatestDialog()
        info.findViewById<EditText>(R.id.user_info_name).setText("")
        // Sending with an empty name is refused with an error on the name field. The name is then
        // filled in and the dialog sent again.
        info.findViewById<View>(R.id.dialog_comment_send).performClick()
        assertEquals("لطفا نام و نام خانوادگی را به درستی وارد کنید", info.findViewById<EditText>(R.id.user_info_name).error.toString())
        info.findViewById<EditText>(R.id.user_info_name).setText("علی رضایی")
        info.findViewById<View>(R.id.dialog_comment_send).performClick()
        // The details line joins the entered name with the logged-in user's phone number.
        assertEquals("علی رضایی - 09120000002", text(c, R.id.details))

        checkCoupon(c, "OLD20")
        // The progress is visible while the check runs and hidden again once the expiry error
        // arrives.
        assertEquals(View.VISIBLE, c.findViewById<View>(R.id.coupon_progress).visibility)
        idleUntil { c.findViewById<EditText>(R.id.coupon_code).error != null }
        assertEquals("مهلت این کد تخفیف تمام شده است", c.findViewById<EditText>(R.id.coupon_code).error.toString())
        assertEquals(View.GONE, c.findViewById<View>(R.id.coupon_progress).visibility)
        checkCoupon(c, "FIX100")
        // The fixed coupon takes 100,000 off: 3,600,000 − 100,000 = 3,500,000.
        idleUntil { text(c, R.id.total_price) == Utilities.addMoneyDivider(3500000) }
        changeDates(c, 8, 10) // base-priced nights; a fixed coupon stays
        assertEquals("2 شب x ${Utilities.addMoneyDivider(1500000)}", text(c, R.id.nights))
        // Nights 8 and 9 cost the base 1,500,000 each, 3,000,000 in all, and the fixed coupon
        // still takes 100,000 off, giving 2,900,000.
        assertEquals(Utilities.addMoneyDivider(2900000), text(c, R.id.total_price))
        checkCoupon(c, "OFF10")
        // OFF10 replaces the fixed coupon and takes 10 percent: 3,000,000 × 0.9 = 2,700,000.
        idleUntil { text(c, R.id.total_price) == Utilities.addMoneyDivider(2700000) }
        changeDates(c, 6, 8) // +6 at its own 1,800,000: 3,300,000, and the percent coupon follows it
        // 10 percent of 3,300,000 is 330,000, leaving 2,970,000; the stored order repeats both
        // numbers.
        assertEquals(Utilities.addMoneyDivider(2970000), text(c, R.id.total_price))
        c.findViewById<View>(R.id.next).performClick()

        val r = open(shadowOf(c).nextStartedActivity)
        // The receipt carries over checkout's total with the coupon already applied.
        assertEquals(Utilities.addMoneyDivider(2970000), text(r, R.id.totals))
        val types = r.findViewById<RadioGroup>(R.id.paymentTypes)
        idleUntil { types.childCount > 0 }
        // The wallet's 250,000 doesn't cover the stay, so only the gateway is offered.
        assertEquals(listOf("پرداخت آنلاین"), (0 until types.childCount).map { (types.getChildAt(it) as RadioButton).text.toString() })
        r.findViewById<View>(R.id.finalize).performClick()
        // Finalizing before any payment type is chosen shows this toast.
        assertEquals("لطفا روش پرداخت را مشخص کنید!", ShadowToast.getTextOfLatestToast())
        types.getChildAt(0).performClick()
        r.findViewById<View>(R.id.finalize).performClick()
        // Robolectric lists every start as a start for result, latest last: wait for the payment link itself.
        idleUntil { shadowOf(r).peekNextStartedActivityForResult()?.intent?.data != null }
        assertFalse(r.isFinishing) // it waits for the payment page's result
        // The order just created is the last one in the backend's list.
        val o = backend.state.orders.last()
        // It records user 2, residence 101, three guests and the final range from night 6 to night
        // 8 as the backend's day keys.
        assertEquals(listOf(2, 101, 3, dayKey(6), dayKey(8)), listOf(o.user, o.resid, o.count, o.from, o.to))
        assertEquals(listOf("zarinpal", "OFF10", "pending"), listOf(o.payment, o.coupon, o.status))
        // Total and discount are stored as longs, the discount being 10 percent of 3,300,000.
        assertEquals(listOf(2970000L, 330000L), listOf(o.total, o.discount))
        val pay = shadowOf(r).nextStartedActivityForResult
        assertEquals(backend.baseUrl() + "pay?order=${o.id}", pay.intent.dataString)
        // Back from the payment page, the final receipt opens for the order.
        shadowOf(r).receiveResult(pay.intent, Activity.RESULT_CANCELED, null)
        val last = shadowOf(r).nextStartedActivity
        assertEquals(FinalReceiptActivity::class.java.name, last.component!!.className)
        assertEquals("${o.id}", last.getStringExtra("order_id"))
        val f = open(last)
        idleUntil { f.findViewById<View>(R.id.progress).visibility == View.GONE }
        layOut(f.window.decorView)
        // Each order row shows the residence title, the nights and the total. The screen is laid
        // out first so the recycler's rows exist to be read.
        assertEquals(listOf(backend.residence(101).title, "2", Utilities.addMoneyDivider(o.total)), texts(f.findViewById(R.id.recyclerView)))
        // The residence's name and its nights stand apart.
        f.findViewById<View>(R.id.recyclerView).run { assertTrue(drawn(findViewById(R.id.list_orderitem_qty)).start - drawn(findViewById(R.id.list_orderitem_name)).endInclusive > 20) }
        assertEquals(Utilities.addMoneyDivider(o.total), text(f, R.id.total_price))
        // The totals line keeps the same gap: the price must start more than 20 units past the end
        // of the quantity.
        assertTrue(drawn(f.findViewById(R.id.total_price)).start - drawn(f.findViewById(R.id.total_qty)).endInclusive > 20)
        assertEquals("رزرو ثبت شد؛ برای قطعی شدن مبلغ را پرداخت کنید", text(f, R.id.appreciate_message))
    }

    @Test
    @Config(qualifiers = "fa")
    fun onAPersianDeviceTheCalendarFindsTheServersDaysAndTheBookingSendsItsDaysAsTheServerWritesThem() {
        logIn(2)
        val a = openDetails(101)
        // The latest dialog is kept before any pick, so assertSame below can show that the failed
        // pick opened no sheet.
        val none = ShadowDialog.getLatestDialog()
        pickDays(a.binding.calendar, 2, 4) // over the unavailable night +3
        assertEquals("روزهایی که با رنگ خاکستری مشخص شده اند امکان رزرو ندارند. لطفا تاریخ رزرو را تغییر دهید.", ShadowToast.getTextOfLatestToast())
        assertSame(none, ShadowDialog.getLatestDialog())
        pickDays(a.binding.calendar, 5, 7) // two nights at their own day price
        val sheet = ShadowDialog.getLatestDialog()
        // The same 3,600,000 comes out with the device in Persian, so the server's day prices are
        // found for the calendar's days.
        assertEquals(Utilities.addMoneyDivider(3600000), text(sheet, R.id.total_price))
        sheet.findViewById<View>(R.id.submit).performClick()
        val c = open(shadowOf(a).nextStartedActivity)
        // Checkout and receipt are passed with their defaults; only the dates that go out matter
        // in this test.
        c.findViewById<View>(R.id.next).performClick()
        val r = open(shadowOf(c).nextStartedActivity)
        val types = r.findViewById<RadioGroup>(R.id.paymentTypes)
        idleUntil { types.childCount > 0 }
        types.getChildAt(0).performClick()
        r.findViewById<View>(R.id.finalize).performClick()
        idleUntil { shadowOf(r).peekNextStartedActivityForResult()?.intent?.data != null }
        val o = backend.state.orders.last()
        // The stored from and to must equal dayKey(5) and dayKey(7), the form the backend writes,
        // even though the device is in Persian.
        assertEquals(listOf(101, dayKey(5), dayKey(7)), listOf(o.resid, o.from, o.to))
    }

    @Test
    fun anInquiryIsSentWithoutTheCouponThatFailedItsCheck() {
        logIn(2)
        backend.residence(103).price = "1200000.00" // a base price with a decimal part still prices the sheet
        val (a, sheet) = sheetFor(103, 20, 22)
        // Residence 103 books by inquiry, so both the details button and the sheet's submit carry
        // the inquiry label.
        assertEquals("ثبت استعلام", a.findViewById<TextView>(R.id.reserve).text.toString())
        assertEquals("ثبت استعلام", text(sheet, R.id.submit))
        sheet.findViewById<View>(R.id.submit).performClick()
        val c = open(shadowOf(a).nextStartedActivity)
        assertEquals("ثبت درخواست استعلام", text(c, R.id.next))
        checkCoupon(c, "FIX100") // for residence 101 only
        // Waiting for the error makes sure the check has failed before sending, so the inquiry
        // goes out with no coupon.
        idleUntil { c.findViewById<EditText>(R.id.coupon_code).error != null }
        // The count is taken before sending so the assertion below proves exactly one inquiry was
        // added.
        val before = backend.state.inquiries.size
        c.findViewById<View>(R.id.next).performClick()
        // Checkout finishes itself once the inquiry is accepted.
        idleUntil { c.isFinishing }
        assertEquals(before + 1, backend.state.inquiries.size)
        val i = backend.state.inquiries.last()
        // One guest, nights 20 and 21, and a price of 2 × 1,200,000 = 2,400,000, with "1200000.00"
        // read as 1,200,000.
        assertEquals(listOf(2, 103, 1, dayKey(20), dayKey(22), 2400000L), listOf(i.user, i.resid, i.count, i.from, i.to, i.price))
        assertEquals("درخواست استعلام ثبت شد و پاسخ میزبان برای شما فرستاده می شود", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCouponCheckedOnTheReceiptReplacesCheckoutsOnTheFullTotalAndBookingTimesGoOutOnA24HourClock() {
        logIn(2)
        // Gives the time at noon a number of days from today, using the app's PersianCalendar, in
        // milliseconds as the from and to extras take it.
        val noon = { offset: Int -> PersianCalendar().apply { add(Calendar.DAY_OF_MONTH, offset); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis }
        // The receipt is opened directly with a price of 3,000,000 and an OFF10 discount of
        // 300,000, so it starts at 2,700,000.
        val r = open(Intent(app, ReceiptActivity::class.java).putExtra("id", 101).putExtra("is_instant", true)
            .putExtra("price", 3000000).putExtra("discount", 300000).putExtra("count", 1).putExtra("from", noon(8)).putExtra("to", noon(10)).putExtra("coupon", "OFF10"))
        assertEquals(Utilities.addMoneyDivider(2700000), text(r, R.id.totals))
        checkCoupon(r, "OLD20")
        idleUntil { r.findViewById<EditText>(R.id.coupon_code).error != null }
        checkCoupon(r, "GIFT5") // neither fixed nor percent, as Checkout reads the type: nothing off
        // A coupon type that checkout reads as neither fixed nor percent takes nothing off the
        // full 3,000,000. The 300,000 passed in is dropped, not kept.
        idleUntil { text(r, R.id.totals) == Utilities.addMoneyDivider(3000000) }
        checkCoupon(r, "FIX100")
        // The fixed coupon comes off the full total, 3,000,000 − 100,000 = 2,900,000, not off the
        // earlier 2,700,000.
        idleUntil { text(r, R.id.totals) == Utilities.addMoneyDivider(2900000) }
        // The total's title and its amount stand apart.
        assertTrue(drawn(r.findViewById(R.id.totals)).start - drawn(r.findViewById(R.id.textView24)).endInclusive > 20)
        val types = r.findViewById<RadioGroup>(R.id.paymentTypes)
        idleUntil { types.childCount > 0 }
        types.getChildAt(0).performClick()
        r.findViewById<View>(R.id.finalize).performClick()
        idleUntil { shadowOf(r).peekNextStartedActivityForResult() != null }
        val o = backend.state.orders.last()
        // The order keeps the coupon and total from the receipt's last check, not the OFF10 from
        // the intent.
        assertEquals(listOf("FIX100", 2900000L), listOf(o.coupon, o.total))

        // GregorianCalendar months count from 0, so 2 is March. Hour 14 must come out as 14, on
        // the 24-hour clock.
        assertEquals("2024-03-05 14:30:00", Utilities.toMysqlDate(GregorianCalendar(2024, 2, 5, 14, 30).time))
    }
}
