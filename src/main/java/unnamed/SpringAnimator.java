/*
 * Animates a view's alpha or its X and Y scale with one of three engines, picked by the current
 * config's state: 0 a friction fling, 1 a spring, 2 an ObjectAnimator. setSpring installs a
 * config, builds the matching engine once and copies the config's two parameters into it. start
 * then runs that engine from the stored value, toward the "End" state for spring and
 * ObjectAnimator. updateValue stores value and velocity and writes the value to the view while
 * animationState is non-zero.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.HashMap;

public final class SpringAnimator {
    // 以alpha作为animator作用的视图属性
    public static final ViewProperty ALPHA_TYPE = new ViewProperty(0);
    // 以x,y的scale作为animator作用的视图属性
    public static final ViewProperty SCALE_TYPE = new ViewProperty(1);
    public static final SessionState DEFAULT_SPRING = createDefaultSpring();

    public Object target;// 实际上指View，作用动画的视图对象
    public ViewProperty property;// 动画作用的视图属性
    /**
     * Each of the three engines is created lazily by setSpring and stays null until its state is
     * first used, which is why cancelAnimations checks for null.
     */
    public ObjectAnimator objectAnimator;
    public SpringAnimation springForceAnimation;// 弹簧力动画
    public FlingAnimation frictionAnimation;// 按摩擦力减速的动画
    /**
     * Holds the current value and velocity plus named states; the constructor sets "Start" to the
     * initial value and "End" to 1.0.
     */
    public AnimationValues values;
    /**
     * Set by the four-argument constructor before its setSpring call, so setSpring can read the
     * previous config; start dispatches on its state.
     */
    public SessionState currentConfig;
    public ViewModelActionConsumer callback;
    public ColorModeHelper handler;
    public int animationState;// 不为0时把当前值同步到视图属性
    public float defaultValue;
    public float minVisibleChange;

    /**
     * The default config is installed first so the setSpring call at the end has a previous config
     * to detach; animationState is set to 1 so updates reach the view.
     */
    public SpringAnimator(Object target, SessionState spring, ViewProperty property, float from) {
        super();
        this.currentConfig = createDefaultSpring();
        this.animationState = -1;
        this.defaultValue = 1.0F;
        this.minVisibleChange = 0.001F;
        this.target = target;
        this.property = property;
        AnimationValues values = new AnimationValues();
        HashMap<String, Float> states = new HashMap<>();
        values.states = states;
        values.value = from;
        values.velocity = 0.0F;
        states.put("Start", from);
        states.put("End", 1.0F);
        this.values = values;
        this.animationState = 1;
        this.setSpring(spring);
    }

    /**
     * Resets the stored value to from with zero velocity without touching the view or any running
     * engine, then releases the callback's target if it has one.
     */
    public static void setCurrentValue(SpringAnimator instance, float from) {
        AnimationValues values = instance.values;
        values.value = from;
        values.velocity = 0.0F;
        ViewModelActionConsumer cb = instance.callback;
        if (cb != null) {
            Releasable lifecycle = (Releasable) cb.target;
            if (lifecycle != null) {
                lifecycle.release();
            }
        }

    }

    /**
     * Tension 50 and friction 0.99 are passed to the new config; the debugger registration runs as
     * a side effect on each call.
     */
    public static SessionState createDefaultSpring() {
        Float tension = 50.0F;
        Float friction = 0.99F;// 摩擦力
        new SpringDebugger(tension, friction).register("AndroidSpring", 1, "stiffness", "dampingratio");
        return new SessionState(tension, friction);
    }

    public static SessionState createProtoPieSpring(float tension, float friction) {
        new SpringDebugger(tension, friction).register("ProtopieSpring", 100, "tension", "friction");
        // Converts tension and friction to stiffness and damping ratio with unit mass, ratio =
        // friction / (2·√tension); tension 100 and friction 10 give stiffness 100 and ratio 0.5.
        double springK = (double) tension;
        double mass = 1.0D;
        double damping = (double) friction / (2.0D * Math.sqrt(springK * mass));
        return new SessionState((float) springK, (float) damping);
    }

    public static SessionState createRK4Spring(float tension, float friction) {
        new SpringDebugger(tension, friction).register("RK4Spring", 100, "tension", "friction");
        // Same conversion as the previous factory under a different debugger name: tension 400 and
        // friction 20 give ratio 20 / (2·20) = 0.5.
        double springK = (double) tension;
        double mass = 1.0D;
        double damping = (double) friction / (2.0D * Math.sqrt(mass * springK));
        return new SessionState((float) springK, (float) damping);
    }

    /**
     * Each engine is cancelled only if it exists and is running, so this can be called before any
     * engine has been built.
     */
    public final void cancelAnimations() {
        // 取消摩擦力动画
        if (frictionAnimation != null && frictionAnimation.isRunning()) {
            frictionAnimation.cancel();
        }
        // 取消弹簧力动画
        if (springForceAnimation != null && springForceAnimation.isRunning()) {
            springForceAnimation.cancel();
        }
        // 取消ObjectAnimator
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
    }

    /**
     * Returns the named state; an unknown name yields null, whose unboxing throws inside the try,
     * so the error is logged and -1.0 is returned. With the default map, "End" gives 1.0 and
     * "Other" gives -1.0.
     */
    public final float getStateValue(String stateName) {
        AnimationValues values = this.values;
        values.getClass();
        try {
            // 从values.states中按"名字键"查"动画值"
            return (Float) ((HashMap) values.states).get(stateName);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("setStateValue first", Log.getStackTraceString(e));
            return -1.0F;
        }
    }

    public final void setSpring(SessionState spring) {
        // Only states 0, 1 and 2 are handled; any other state returns without replacing
        // currentConfig.
        switch (spring.state) {
            case 0:
                // 设置摩擦力动画
                SessionState previous = this.currentConfig;
                if (previous.lockObject != null) {
                    previous.lockObject = null;
                }

                this.currentConfig = spring;
                // Listeners are attached only when the fling is first built, since adding them
                // later while it runs would throw.
                if (this.frictionAnimation == null) {
                    // 若frictionAnimation未有设置, 新建
                    FlingAnimation created = new FlingAnimation(new FloatValueHolder());
                    this.frictionAnimation = created;
                    // A non-positive minimum change throws IllegalArgumentException.
                    created.setMinimumVisibleChange(this.minVisibleChange);
                    // Throws UnsupportedOperationException while the animation runs.
                    created.addUpdateListener(new UpdateCallback(this, 0));
                    created.addEndListener(new IndexedValue2(this, 0));
                }

                FlingAnimation fling = this.frictionAnimation;
                // contextHolder supplies the start velocity and listenerList the friction; a null
                // in either fails while unboxing.
                fling.setStartVelocity((Float) spring.contextHolder);
                // A non-positive friction throws IllegalArgumentException.
                fling.setFriction((Float) spring.listenerList);
                spring.lockObject = new CacheConfig(fling);
                return;
            case 1:
                // 设置弹簧力动画
                this.setFlingSpring(spring);
                return;
            case 2:
                // 设置属性值动画  key: "start", "end" value: 属性值
                SessionState previousConfig = this.currentConfig;
                if (previousConfig.lockObject != null) {
                    previousConfig.lockObject = null;
                }

                this.currentConfig = spring;
                // 若objectAnimator未有设置, 新建
                if (this.objectAnimator == null) {
                    this.objectAnimator = new ObjectAnimator();
                    this.objectAnimator.addUpdateListener(new UpdateListener(this));
                    this.objectAnimator.addListener(new EndListener(this, 1));
                }

                Float startValue = (Float) spring.contextHolder;
                ObjectAnimator animator = this.objectAnimator;
                // Only a config with a null contextHolder configures the animator; otherwise
                // ColorModeHelper.throwClassCast is called and the animator is left as it was.
                if (startValue == null) {
                    animator.setInterpolator(null);
                    // 时间间隔设置
                    animator.setDuration((long) (float) (Float) spring.listenerList);
                    spring.lockObject = new ProxyDispatcher(animator, 2);
                    return;
                } else {
                    ColorModeHelper.throwClassCast();
                    return;
                }
            default:
                return;
        }
    }

    public final void setFlingSpring(SessionState spring) {
        SessionState previous = this.currentConfig;
        if (previous.lockObject != null) {
            previous.lockObject = null;
        }
        this.currentConfig = spring;

        // The spring and its listeners are set up once; later calls only retune stiffness and
        // damping.
        if (this.springForceAnimation == null) {
            SpringAnimation animation = new SpringAnimation(new FloatValueHolder());
            this.springForceAnimation = animation;
            animation.setSpring(new SpringForce());
            // A non-positive minimum change throws IllegalArgumentException.
            animation.setMinimumVisibleChange(this.minVisibleChange);
            // Throws UnsupportedOperationException while the animation runs.
            animation.addUpdateListener(new UpdateCallback(this, 1));
            animation.addEndListener(new IndexedValue2(this, 1));
        }

        SpringAnimation current = this.springForceAnimation;
        SpringForce force = current.getSpring();
        // Stiffness must be strictly positive and the damping ratio not negative; either
        // mistake throws IllegalArgumentException.
        force.setStiffness((Float) spring.contextHolder);
        force.setDampingRatio((Float) spring.listenerList);
        spring.lockObject = new CallbackDispatcher(current, 2);
    }

    public final void start() {
        int state = this.currentConfig.state;
        if (state == 0) {
            FlingAnimation fling = this.frictionAnimation;
            // The fling is cancelled first so it restarts from the stored value with the velocity
            // set in setSpring.
            fling.cancel();
            fling.setStartValue(this.values.value);
            fling.start();
        } else {
            AnimationValues current = this.values;
            switch (state) {
                case 1:
                    SpringAnimation animation = this.springForceAnimation;
                    // The spring carries over the stored velocity, so a restart mid-motion keeps
                    // that velocity toward "End".
                    animation.setStartValue(current.value);
                    animation.setStartVelocity(current.velocity);
                    float end = this.getStateValue("End");
                    animation.animateToFinalPosition(end);
                    return;
                case 2:
                    ObjectAnimator animator = this.objectAnimator;
                    float from = current.value;
                    float to = this.getStateValue("End");
                    // The animator runs from the stored value to "End"; built from 0 with the
                    // default map, it animates 0 to 1.0, and a missing "End" makes it target -1.0.
                    animator.setFloatValues(from, to);
                    animator.start();
                    return;
                default:
                    return;
            }
        }
    }

    // 同步更新animator的当前值values、作用属性的视图显示状态
    public final void updateValue(float from, float to) {
        // The parameters are the new value and velocity, not a range: from becomes the value and
        // to the velocity.
        AnimationValues current = this.values;
        current.value = from;
        current.velocity = to;
        // Property type 0 drives alpha; any other type drives both scale axes with the same value.
        if (this.animationState != 0) {
            ViewProperty viewProperty = this.property;
            View view = (View) this.target;
            switch (viewProperty.type) {
                case 0:
                    view.setAlpha(from);
                    break;
                default:
                    view.setScaleX(from); // scaleX与scaleY相同
                    view.setScaleY(from);
                    break;
            }
        }
        if (this.handler != null) {
            CubicBezierInterpolator easing = ScaleAnimationController.EASE_OUT;
        }
    }

    /**
     * Leaves every field at its default, so currentConfig and values must be assigned before
     * setSpring, start or updateValue are called.
     */
    public SpringAnimator() {}
}
